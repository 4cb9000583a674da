/*
 * Binds the explore screen, which has no variables or expressions. Its constructor maps four views
 * into slots and hands them to the base class, and its bind cycle only sets and clears a single
 * dirty bit.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;

import com.weldatra.advodroid.R;

public class ExploreFragmentViewModelImpl extends ExploreFragmentViewModel {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The three child views are found by resource id in slots 1 to 3; slot 0 is the root
        // coordinator.
        sViewsWithIds.put(R.id.multi_state, 1);
        sViewsWithIds.put(R.id.swipe_container, 2);
        sViewsWithIds.put(R.id.explore_feed, 3);
    }
    private long mDirtyFlags = -1L;

    public ExploreFragmentViewModelImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The size of 4 covers indexes 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ExploreFragmentViewModelImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.support.v7.widget.RecyclerView) bindings[3]
            , (android.support.design.widget.CoordinatorLayout) bindings[0]
            , (com.weldatra.advodroid.customviews.SCMultiStateView) bindings[1]
            , (android.support.v4.widget.SwipeRefreshLayout) bindings[2]
            );
        this.feedCoordinator.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag; it just keeps hasPendingBindings true until the next
                // pass.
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
        // Stores nothing because this binding holds no variables, and it reports true for any id.
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, since the local field count is 0.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The clear under the lock is the whole pass; no views are updated.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
