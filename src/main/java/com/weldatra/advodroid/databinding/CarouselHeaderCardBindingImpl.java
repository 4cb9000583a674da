/*
 * Binds the carousel header card, whose layout is just a root view. mapBindings fills a one-slot
 * array with that root, the constructor keeps it and clears its tag, and the dirty-flag cycle runs
 * without updating any view.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

public class CarouselHeaderCardBindingImpl extends CarouselHeaderCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // With no id table and a single slot, mapBindings returns only the root.
        sViewsWithIds = null;
    }

    @NonNull
    private final View mboundView0;
    private long mDirtyFlags = -1L;

    public CarouselHeaderCardBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(
                bindingComponent,
                root,
                mapBindings(
                        bindingComponent,
                        root,
                        1,
                        sIncludes,
                        sViewsWithIds
                )
        );
    }

    private CarouselHeaderCardBindingImpl(DataBindingComponent bindingComponent,
                                          @NonNull View root,
                                          @Nullable Object[] bindings
    ) {
        super(
                bindingComponent,
                root,
                0
        );
        // Held as a plain View because the root is used only to clear its tag.
        this.mboundView0 = (View) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag, since there are no variables.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    /**
     * There are no variables, so obj is ignored and the result is true for any id.
     */
    public boolean setVariable(int id, @Nullable Object obj) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object obj, int id) {
        return false;
    }

    /**
     * Clears the flags so hasPendingBindings returns false. There is nothing to copy to views.
     */
    protected void executeBindings() {
        long prevDirtyFlags;
        synchronized (this) {
            prevDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }
}
