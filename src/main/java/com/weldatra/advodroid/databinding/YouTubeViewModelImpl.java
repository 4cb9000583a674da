/*
 * Concrete binding for the YouTube player layout. The public constructor maps the root's views
 * into a two-slot array, with slot 0 holding the root RelativeLayout and slot 1 the player view,
 * and passes them to the base class. A dirty-flag field, read and written only while synchronized
 * on the instance, drives rebinding. Because there are no variables or observed fields, running
 * the bindings only clears that flag.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.youtube.player.YouTubePlayerView;
import com.weldatra.advodroid.R;

public class YouTubeViewModelImpl extends YouTubeViewModel  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Puts the view with id player at index 1 of the mapped bindings array, because index 0
        // holds the root layout.
        sViewsWithIds.put(R.id.player, 1);
    }
    // bit flags marking which bindings still need to be executed
    private long mDirtyFlags = -1L;

    public YouTubeViewModelImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private YouTubeViewModelImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[0]
            , (YouTubePlayerView) bindings[1]
            );
        this.layout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting the flag to 1 marks the single binding as dirty, so hasPendingBindings
            // returns true until executeBindings resets it to 0.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
            return;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never asks for a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
