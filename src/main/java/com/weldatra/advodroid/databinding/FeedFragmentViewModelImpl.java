/*
 * Binds the feed screen's layout, which declares no variables. Its constructor locates the root
 * and eight child views into a 9-slot array and passes them to the base. invalidateAll,
 * hasPendingBindings and executeBindings then manage a single dirty bit and update no views.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;

import com.weldatra.advodroid.R;

public class FeedFragmentViewModelImpl extends FeedFragmentViewModel {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots 1 to 8 are resolved by resource id; slot 0 is the root CoordinatorLayout. The
        // casts in the private constructor rely on this numbering.
        sViewsWithIds.put(R.id.multi_state, 1);
        sViewsWithIds.put(R.id.swipe_container, 2);
        sViewsWithIds.put(R.id.feed, 3);
        sViewsWithIds.put(R.id.new_feed_indicator, 4);
        sViewsWithIds.put(R.id.new_feed_text, 5);
        sViewsWithIds.put(R.id.feed_empty_view, 6);
        sViewsWithIds.put(R.id.join_now, 7);
        sViewsWithIds.put(R.id.join_now_button, 8);
    }
    private long mDirtyFlags = -1L;

    public FeedFragmentViewModelImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The size of 9 covers indexes 0 to 8 used above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FeedFragmentViewModelImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.support.v7.widget.RecyclerView) bindings[3]
            , (android.support.design.widget.CoordinatorLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.Button) bindings[8]
            , (com.weldatra.advodroid.customviews.SCMultiStateView) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.support.v4.widget.SwipeRefreshLayout) bindings[2]
            );
        // Only the root had a binding tag, so only its tag is cleared.
        this.feedCoordinator.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single bit 0x1 marks a pending pass.
                mDirtyFlags = 0x1L;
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

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Accepts any id and stores nothing; this binding has no variables.
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only consumes the dirty flag, since no view depends on a variable.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
