/*
 * Declares a binding base type for a tabbed feeds screen. It holds final references to the
 * coordinator, view pager, multi-state view, shadow view, swipe container and tab layout. The
 * constructor stores each view once and passes the binding component, root and observable-slot
 * count to ViewDataBinding.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import com.weldatra.advodroid.customviews.SCMultiStateView;

public abstract class FeedsFragmentViewModel extends ViewDataBinding {
    public final CoordinatorLayout feedCoordinator;
    public final ViewPager feedsViewpager;
    public final SCMultiStateView multiState;
    public final android.view.View shadow;
    public final SwipeRefreshLayout swipeContainer;
    public final TabLayout tabLayout;

    protected FeedsFragmentViewModel(DataBindingComponent bindingComponent, View root, int localFieldCount,
        CoordinatorLayout feedCoordinator, ViewPager feedsViewpager, SCMultiStateView multiState,
        android.view.View shadow, SwipeRefreshLayout swipeContainer, TabLayout tabLayout) {
        super(bindingComponent, root, localFieldCount);
        this.feedCoordinator = feedCoordinator;
        this.feedsViewpager = feedsViewpager;
        this.multiState = multiState;
        this.shadow = shadow;
        this.swipeContainer = swipeContainer;
        this.tabLayout = tabLayout;
    }
}
