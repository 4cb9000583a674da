/*
 * Base class for a feeds fragment layout that holds a coordinator, a swipe-to-refresh container
 * and the binding of an included feed layout. It also carries two observable flags for subclasses
 * to bind. The constructor stores the views and attaches the included binding to this one.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

public abstract class ChannelsFeedsFragmentViewModel extends ViewDataBinding {

    // views
    public final CoordinatorLayout feedCoordinator;
    public final BaseFeedsFragmentViewModel include;
    public final SwipeRefreshLayout swipeContainer;
    // variables
    protected ObservableBoolean mFeedsRefreshing;
    protected ObservableBoolean mLoadingNewFeeds;

    protected ChannelsFeedsFragmentViewModel(DataBindingComponent bindingComponent, View root, int localFieldCount
        , CoordinatorLayout feedCoordinator
        , BaseFeedsFragmentViewModel include
        , SwipeRefreshLayout swipeContainer
    ) {
        super(bindingComponent, root, localFieldCount);
        this.feedCoordinator = feedCoordinator;
        this.include = include;
        // Registers the included binding as contained, so that its rebind requests are handled
        // through this binding.
        setContainedBinding(this.include);
        this.swipeContainer = swipeContainer;
    }
}
