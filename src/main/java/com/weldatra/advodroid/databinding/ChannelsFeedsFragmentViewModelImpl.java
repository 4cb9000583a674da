/*
 * Binds two observable booleans to a layout made of a coordinator root, a swipe-refresh container
 * and an included feeds-list binding. The setters and the observer callbacks only set bits in
 * mDirtyFlags and ask for a rebind. executeBindings takes and clears those bits under the lock and
 * reads only the values whose bits are set. It then pushes the refreshing state to the swipe
 * container and the loading observable to the included binding, and finally runs the included
 * binding's own pending work. Bit 0x1 is feedsRefreshing, 0x2 is loadingNewFeeds, 0x4 is the
 * included binding and 0x8 is a full invalidation.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.weldatra.advodroid.BR;
import com.weldatra.advodroid.R;

public class ChannelsFeedsFragmentViewModelImpl extends ChannelsFeedsFragmentViewModel {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are three bound slots: the root at 0, the swipe container at 1 and the included
        // binding at 2. setIncludes(1, ...) places the include inside view slot 1 and stores its
        // binding at slot 2, which is why the constructor casts bindings[2] to
        // BaseFeedsFragmentViewModel.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(1,
                new String[] {"base_feeds_list_layout"},
                new int[] {2},
                new int[] {R.layout.base_feeds_list_layout});
        sViewsWithIds = null;
    }
    /**
     * Starting with every bit set means the binding reports pending work before the constructor's
     * invalidateAll narrows the flags.
     */
    private long mDirtyFlags = -1L;

    public ChannelsFeedsFragmentViewModelImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ChannelsFeedsFragmentViewModelImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The field count of 3 matches the local field ids 0 to 2 that onFieldChange dispatches
        // on.
        super(bindingComponent, root, 3
            , (android.support.design.widget.CoordinatorLayout) bindings[0]
            , (com.weldatra.advodroid.databinding.BaseFeedsFragmentViewModel) bindings[2]
            , (android.support.v4.widget.SwipeRefreshLayout) bindings[1]
            );
        // Clears the view tags that were read while mapping the views into slots.
        this.feedCoordinator.setTag(null);
        this.swipeContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // 8L is the full-invalidation bit. It lies in both masks 0x9 and 0xa used by
                // executeBindings, so both values are re-read. The assignment replaces any single
                // bits already set.
                mDirtyFlags = 8L;
        }
        // The included binding is invalidated as well, so it redraws in the same pass as this one.
        include.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            // Bindings are pending if this binding has dirty bits or if the included binding still
            // has pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (include.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Unknown ids return false, which tells the caller that the variable is not part of this
     * layout.
     */
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            case BR.feedsRefreshing :
                setFeedsRefreshing((android.databinding.ObservableBoolean)variable);
                return true;
            case BR.loadingNewFeeds :
                setLoadingNewFeeds((android.databinding.ObservableBoolean)variable);
                return true;
        }
        return false;
    }

    public void setFeedsRefreshing(@Nullable android.databinding.ObservableBoolean feedsRefreshing) {
        // Registers the observable in slot 0, so its later changes arrive at onFieldChange with
        // localFieldId 0.
        updateRegistration(0, feedsRefreshing);
        this.mFeedsRefreshing = feedsRefreshing;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.feedsRefreshing);
        super.requestRebind();
    }
    public void setLoadingNewFeeds(@Nullable android.databinding.ObservableBoolean loadingNewFeeds) {
        updateRegistration(1, loadingNewFeeds);
        this.mLoadingNewFeeds = loadingNewFeeds;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.loadingNewFeeds);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given at registration: 0 and 1 are the two booleans and 2 is
        // the included binding.
        switch (localFieldId) {
            case 0 :
                return onChangeFeedsRefreshing((android.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeLoadingNewFeeds((android.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeInclude((com.weldatra.advodroid.databinding.BaseFeedsFragmentViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFeedsRefreshing(android.databinding.ObservableBoolean FeedsRefreshing, int fieldId) {
        // Only a whole-object change marks the bit. Any other field id returns false, so no rebind
        // follows.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoadingNewFeeds(android.databinding.ObservableBoolean LoadingNewFeeds, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInclude(com.weldatra.advodroid.databinding.BaseFeedsFragmentViewModel Include, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock. A change that arrives during the pass sets
        // fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.ObservableBoolean feedsRefreshing = mFeedsRefreshing;
        android.databinding.ObservableBoolean loadingNewFeeds = mLoadingNewFeeds;
        boolean feedsRefreshingGet = false;
        boolean loadingNewFeedsGet = false;

        // 0x9 is 0x1 plus the invalidation bit. For example, after only setFeedsRefreshing the
        // flags are 0x1: 0x1 & 0x9 is nonzero, so the value is re-read, while 0x1 & 0xa is 0, so
        // loading is skipped.
        if ((dirtyFlags & 0x9L) != 0) {



                // A null observable leaves the value false, so the swipe container is set to not
                // refreshing.
                if (feedsRefreshing != null) {
                    // read feedsRefreshing.get()
                    feedsRefreshingGet = feedsRefreshing.get();
                }
        }
        if ((dirtyFlags & 0xaL) != 0) {



                if (loadingNewFeeds != null) {
                    // read loadingNewFeeds.get()
                    loadingNewFeedsGet = loadingNewFeeds.get();
                }
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // The observable itself, not its current value, is handed to the included binding,
            // which then tracks it on its own.
            this.include.setLoadingNewFeeds(loadingNewFeeds);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            this.swipeContainer.setRefreshing(feedsRefreshingGet);
        }
        // Runs last, so the included binding sees the loadingNewFeeds observable set just above.
        executeBindingsOn(include);
    }
}
