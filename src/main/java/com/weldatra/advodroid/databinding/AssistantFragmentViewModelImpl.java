/*
 * Binds the assistant fragment layout through Android data binding. It maps the layout's ID-tagged
 * views into an array and hands them to the superclass. No variables are declared, so setVariable
 * stores nothing and returns true for every id, and executeBindings only clears the dirty state.
 * The single dirty bit is set at construction and by invalidateAll, and hasPendingBindings reports
 * it until the next executeBindings.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.weldatra.advodroid.R;

public class AssistantFragmentViewModelImpl extends AssistantFragmentViewModel {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view IDs to their slots in the bindings array; slot 0 is the SwipeRefreshLayout passed
     * last to the superclass, so these IDs take slots 1 to 3.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.multi_state, 1);
        sViewsWithIds.put(R.id.assistant_list, 2);
        sViewsWithIds.put(R.id.assistant_search, 3);
    }

    /* flag mapping
        flag 0 (0x1L): invalidate all
    flag mapping end*/
    private long mDirtyFlags = -1L;

    public AssistantFragmentViewModelImpl(DataBindingComponent bindingComponent, View root) {
        // 4 is the size of the bindings array, covering slots 0 through 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private AssistantFragmentViewModelImpl(final DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.support.v7.widget.RecyclerView) bindings[2]
            , (com.weldatra.advodroid.assistant.AssistantSearchView) bindings[3]
            , (com.weldatra.advodroid.customviews.SCMultiStateView) bindings[1]
            , (android.support.v4.widget.SwipeRefreshLayout) bindings[0]
            );
        // Clears the tag that data binding put on the view while mapping, leaving the tag free for
        // other use.
        this.swipeContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The copied flags are never read because no expressions are bound; only the reset
            // matters, so hasPendingBindings turns false.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
