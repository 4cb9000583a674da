/*
 * Declares a binding base type for the feed screen. It keeps final references to the feed list,
 * coordinator, empty view, join-now block and button, multi-state view, new-feed indicator and
 * text, and swipe container. These are set once in the constructor, which also forwards the
 * component, root and observable-slot count to ViewDataBinding.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.weldatra.advodroid.customviews.SCMultiStateView;

public abstract class FeedFragmentViewModel extends ViewDataBinding {
    public final RecyclerView feed;
    public final CoordinatorLayout feedCoordinator;
    public final LinearLayout feedEmptyView;
    public final LinearLayout joinNow;
    public final Button joinNowButton;
    public final SCMultiStateView multiState;
    public final LinearLayout newFeedIndicator;
    public final TextView newFeedText;
    public final SwipeRefreshLayout swipeContainer;

    /**
     * The order of the view parameters here must match the casts that FeedFragmentViewModelImpl
     * passes from its bindings array.
     */
    protected FeedFragmentViewModel(DataBindingComponent bindingComponent, View root, int localFieldCount,
        RecyclerView feed, CoordinatorLayout feedCoordinator, LinearLayout feedEmptyView,
        LinearLayout joinNow, Button joinNowButton, SCMultiStateView multiState,
        LinearLayout newFeedIndicator, TextView newFeedText, SwipeRefreshLayout swipeContainer) {
        super(bindingComponent, root, localFieldCount);
        this.feed = feed;
        this.feedCoordinator = feedCoordinator;
        this.feedEmptyView = feedEmptyView;
        this.joinNow = joinNow;
        this.joinNowButton = joinNowButton;
        this.multiState = multiState;
        this.newFeedIndicator = newFeedIndicator;
        this.newFeedText = newFeedText;
        this.swipeContainer = swipeContainer;
    }


}
