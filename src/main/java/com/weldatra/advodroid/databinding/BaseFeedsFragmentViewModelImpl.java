/*
 * Concrete binding for base_feeds_list_layout that shows the ProgressBar only while the observable
 * loading flag is true. Construction maps four slots (root FrameLayout, ProgressBar, multi_state,
 * feed), tags the root and invalidates. setLoadingNewFeeds registers the ObservableBoolean as
 * local field 0 and marks flag 0x1, and a later change of that observable arrives through
 * onFieldChange and marks the same flag. executeBindings snapshots and clears the flags under the
 * lock. When 0x1 or the invalidate flag 0x2 is set, it reads the value and sets the ProgressBar to
 * VISIBLE or GONE.
 */
package com.weldatra.advodroid.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.weldatra.advodroid.BR;
import com.weldatra.advodroid.R;

public class BaseFeedsFragmentViewModelImpl extends BaseFeedsFragmentViewModel {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no binding tag get fixed slots: multi_state is 2 and feed is 3,
        // after the tagged root (0) and the ProgressBar (1).
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.multi_state, 2);
        sViewsWithIds.put(R.id.feed, 3);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.ProgressBar mboundView1;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public BaseFeedsFragmentViewModelImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots cover the two tagged views and the two id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private BaseFeedsFragmentViewModelImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is reserved, for the loadingNewFeeds observable handled as case 0 in
        // onFieldChange.
        super(bindingComponent, root, 1
            , (android.support.v7.widget.RecyclerView) bindings[3]
            , (com.weldatra.advodroid.customviews.SCMultiStateView) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ProgressBar) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate flag, and it also falls within the 0x3 mask in
                // executeBindings, so the visibility is recomputed even though no variable was
                // set.
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the loadingNewFeeds id is accepted; any other value type fails the
        // ObservableBoolean cast.
        if (BR.loadingNewFeeds == variableId) {
            setLoadingNewFeeds((android.databinding.ObservableBoolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLoadingNewFeeds(@Nullable android.databinding.ObservableBoolean LoadingNewFeeds) {
        // Moves the change listener from any previous observable to the new one, or drops it for
        // null, so only the current flag drives updates.
        updateRegistration(0, LoadingNewFeeds);
        this.mLoadingNewFeeds = LoadingNewFeeds;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.loadingNewFeeds);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLoadingNewFeeds((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoadingNewFeeds(android.databinding.ObservableBoolean LoadingNewFeeds, int fieldId) {
        // Only a whole-object change id marks the flag; any other field id is reported as
        // unhandled.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once after the flags are taken, so the pass works on a single reference.
        android.databinding.ObservableBoolean loadingNewFeeds = mLoadingNewFeeds;

        boolean loadingNewFeedsGet = false;
        int loadingNewFeedsViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null observable counts as false: before setLoadingNewFeeds is called the bar
                // is GONE, and a true value makes it VISIBLE.
                if (loadingNewFeeds != null) {
                    // read loadingNewFeeds.get()
                    loadingNewFeedsGet = loadingNewFeeds.get();
                }
                // read loadingNewFeeds.get() ? View.VISIBLE : View.GONE
                loadingNewFeedsViewVISIBLEViewGONE = ((loadingNewFeedsGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            this.mboundView1.setVisibility(loadingNewFeedsViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loadingNewFeeds
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
