/*
 * Binds a SubmitPostAdapter to the bottom sheet's RecyclerView. Setting the adapter or
 * invalidating marks a dirty bit and requests a rebind, and executeBindings then passes the
 * current adapter to BindingAdapters.bindAdapter. Nothing is observed, so changes inside the
 * adapter never trigger a rebind here.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.weldatra.advodroid.BR;
import com.weldatra.advodroid.util.BindingAdapters;

public class RecentActivityBottomSheetViewModelImpl extends RecentActivityBottomSheetViewModel {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Bit 0x1 is the adapter and 0x2 a full refresh.
     */
    private long mDirtyFlags = -1L;

    public RecentActivityBottomSheetViewModelImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings finds two views: index 0 is the LinearLayout sheet and index 1 the
        // RecyclerView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private RecentActivityBottomSheetViewModelImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields is why onFieldChange always returns false.
        super(bindingComponent, root, 0
                , (android.support.v7.widget.RecyclerView) bindings[1]
                , (android.widget.LinearLayout) bindings[0]
        );
        this.submissionData.setTag(null);
        this.submissionInfoBottomSheet.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 2 lies inside the 0x3 mask, so the adapter is bound again even if it was never
            // set, in which case null is passed.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.resentActivityAdapter == variableId) {
            setResentActivityAdapter((com.weldatra.advodroid.submitcontent.adapter.SubmitPostAdapter) variable);
        } else {
            // Any other id returns false.
            variableSet = false;
        }
        return variableSet;
    }

    public void setResentActivityAdapter(com.weldatra.advodroid.submitcontent.adapter.SubmitPostAdapter ResentActivityAdapter) {
        this.mResentActivityAdapter = ResentActivityAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.resentActivityAdapter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a setter call during binding schedules a new
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
         com.weldatra.advodroid.submitcontent.adapter.SubmitPostAdapter resentActivityAdapter = mResentActivityAdapter;
        // Example: setResentActivityAdapter sets 0x1, and 0x1 & 0x3 is non-zero, so the list
        // receives the new adapter on the next pass.
        if ((dirtyFlags & 0x3L) != 0) {

            BindingAdapters.bindAdapter(this.submissionData, resentActivityAdapter);
        }
    }
}
