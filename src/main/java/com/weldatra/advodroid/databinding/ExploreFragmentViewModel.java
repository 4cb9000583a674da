/*
 * Declares a binding base type for the explore screen. It holds final references to its feed list,
 * coordinator, multi-state view and swipe-refresh container, and passes the binding component,
 * root and local field count to ViewDataBinding.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.weldatra.advodroid.customviews.SCMultiStateView;

public abstract class ExploreFragmentViewModel extends ViewDataBinding {
    public final RecyclerView exploreFeed;
    public final CoordinatorLayout feedCoordinator;
    public final SCMultiStateView multiState;
    public final SwipeRefreshLayout swipeContainer;

    /**
     * localFieldCount is the number of observable slots the subclass needs;
     * ExploreFragmentViewModelImpl passes 0.
     */
    protected ExploreFragmentViewModel(DataBindingComponent bindingComponent, View root, int localFieldCount,
        RecyclerView exploreFeed, CoordinatorLayout feedCoordinator, SCMultiStateView multiState, SwipeRefreshLayout swipeContainer) {
        super(bindingComponent, root, localFieldCount);
        this.exploreFeed = exploreFeed;
        this.feedCoordinator = feedCoordinator;
        this.multiState = multiState;
        this.swipeContainer = swipeContainer;
    }


}
