/*
 * Base for feed list fragments. They read their arguments in onCreate and wire everything in
 * onActivityCreated, where subclasses set up their data and list view around the shared adapter,
 * click handlers and visibility tracker. A FeedsLoadingManager supplies a paged LiveData of cards
 * that the adapter shows. Its load callbacks switch the state view to empty or error only while
 * the list has no items. The manager is created once per fragment instance, so a recreated view
 * reuses it. Where a subclass provides a refresh view, pull-to-refresh asks the manager to fetch
 * from the server.
 */
package com.weldatra.advodroid.activityfeed.fragments;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.weldatra.advodroid.BR;
import com.weldatra.advodroid.R;
import com.weldatra.advodroid.activityfeed.paginFeeds.ActivityFeedPagingAdapter;
import com.weldatra.advodroid.activityfeed.paginFeeds.FeedsLoadingManager;
import com.weldatra.advodroid.activityfeed.paginFeeds.ItemsLoadListener;
import com.weldatra.advodroid.analytics.tracking.FeedTrackEvent;
import com.weldatra.advodroid.analytics.tracking.impressions.VisibilityTracker;
import com.weldatra.advodroid.api.model.FeedFilter;
import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.customviews.SCActionClickHandler;
import com.weldatra.advodroid.customviews.SCMultiStateView;
import com.weldatra.advodroid.fragment.BaseFragment;
import com.weldatra.advodroid.ui.base.eventhandling.BaseArticleCardClickHandler;

/**
 * Paged feed list: the cards come from Room through {@link FeedsLoadingManager}, which refreshes them from the server.
 * Arguments: the {@link FeedFilter} (key: its simple class name), "profile_id" and "channel_id".
 *
 * @param <T> binding of the fragment layout
 */
public abstract class BaseFeedsFragment<T extends ViewDataBinding> extends BaseFragment
        implements ItemsLoadListener<Object>, VisibilityTracker.OnImpressionListener {

    protected T mViewBinder;
    /**
     * These stay null when no arguments were given; onCreate is the only place in this class that
     * sets the filter, profile id and channel id.
     */
    protected FeedFilter mFeedFilter;
    protected String mProfileId;
    protected String mChannelId;
    protected FeedsLoadingManager mFeedsLoadingManager;
    protected VisibilityTracker mVisibilityTracker;
    protected ActivityFeedPagingAdapter mFeedAdapter;
    protected BaseArticleCardClickHandler mCardClickHandler;
    protected SCActionClickHandler mActionClickHandler;

    protected abstract int getLayoutId();

    protected abstract RecyclerView getListView();

    public abstract SCMultiStateView getStateView();

    @Nullable
    protected abstract SwipeRefreshLayout getRefreshView();

    protected abstract String getCardLocation();

    protected abstract void initData();

    protected abstract void initListView();

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // The key is the simple class name of FeedFilter, so whatever fills the arguments has
            // to use that same key.
            mFeedFilter = arguments.getParcelable(FeedFilter.class.getSimpleName());
            mProfileId = arguments.getString("profile_id");
            mChannelId = arguments.getString("channel_id");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mViewBinder = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        return mViewBinder.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initData runs before the tracker, handlers and adapter are created.
        initData();

        mVisibilityTracker = new VisibilityTracker(getActivity());
        // Both click handlers share the fragment's mCompositeDisposable and receive the same
        // channel, card location and profile.
        mCardClickHandler = new BaseArticleCardClickHandler(getActivity(), mChannelId, getCardLocation(), mProfileId, mCompositeDisposable);
        mActionClickHandler = new SCActionClickHandler(mChannelId, getCardLocation(), mProfileId, false, mCompositeDisposable);
        mFeedAdapter = new ActivityFeedPagingAdapter(this, getCardLocation(), mChannelId, mCardClickHandler, mActionClickHandler);

        // initListView runs before setAdapter, so the subclass configures the list before the list
        // receives the adapter.
        initListView();
        getListView().setAdapter(mFeedAdapter);

        // Only the first onActivityCreated of this instance shows progress and builds the manager.
        // After the view is recreated, the existing manager is reused and no loading state is set.
        if (mFeedsLoadingManager == null) {
            displayProgress();
            mFeedsLoadingManager = new FeedsLoadingManager(this, requireActivity(), mFeedFilter, mChannelId, getCardLocation(), mProfileId);
        }
        // Hands the manager's loading and refreshing values to the layout's loadingNewFeeds and
        // feedsRefreshing binding variables.
        mViewBinder.setVariable(BR.loadingNewFeeds, mFeedsLoadingManager.isLoading());
        mViewBinder.setVariable(BR.feedsRefreshing, mFeedsLoadingManager.getRefreshing());

        // The observer is tied to the view's lifecycle, so each recreated view observes afresh. A
        // non-empty list switches to content, while a null or empty list keeps the current state
        // and leaves empty or error to the load callbacks.
        mFeedsLoadingManager.getPagedCardsModelListLiveData().observe(getViewLifecycleOwner(), cards -> {
            mFeedAdapter.submitList(cards);
            if (cards != null && !cards.isEmpty()) {
                getStateView().setViewState(SCMultiStateView.VIEW_STATE_CONTENT);
            }
        });

        SwipeRefreshLayout refreshView = getRefreshView();
        if (refreshView != null) {
            refreshView.setColorSchemeResources(R.color.actionbar_tab_text);
            // Sets the manager's refreshing flag, then starts a server fetch.
            refreshView.setOnRefreshListener(() -> {
                mFeedsLoadingManager.setRefreshing(true);
                mFeedsLoadingManager.fetchFeedFromServer();
            });
        }
    }

    @Override
    public void onItemsLoaded(Object items) {
        // the server has no items for this feed
        if (mFeedAdapter == null || mFeedAdapter.getItemCount() == 0) {
            getStateView().setViewState(SCMultiStateView.VIEW_STATE_EMPTY);
        }
    }

    @Override
    public void onLoadError(String errorMessage) {
        // As in onItemsLoaded, an error only changes the state view while nothing is shown; cards
        // already displayed stay visible.
        if (mFeedAdapter == null || mFeedAdapter.getItemCount() == 0) {
            getStateView().setViewState(SCMultiStateView.VIEW_STATE_ERROR);
        }
    }

    public void displayProgress() {
        getStateView().setViewState(SCMultiStateView.VIEW_STATE_LOADING);
    }

    /**
     * Passes the bound view on to the visibility tracker.
     */
    @Override
    public void addView(View view, int minVisiblePercent, String feedId, FeedTrackEvent trackEvent, Feed feed) {
        if (mVisibilityTracker != null) {
            mVisibilityTracker.addView(view, minVisiblePercent, feedId, trackEvent, feed);
        }
    }

    /**
     * @param position 0 when the tab of this feed was selected, 1 when it was selected again, 2 when it was left
     */
    public void onSelectionChanged(int position) {
        if (mViewBinder == null) {
            return;
        }
        // 1 scrolls back to the top, 0 reruns the tracker's visibility check for the shown cards,
        // and 2 does nothing here. With no view there is nothing to act on.
        if (position == 1) {
            getListView().smoothScrollToPosition(0);
        } else if (position == 0 && mVisibilityTracker != null) {
            mVisibilityTracker.rescheduleVisibilityCheck();
        }
    }

    @Override
    public void onDestroyView() {
        // Tracking stops with the view; onActivityCreated builds a new tracker for the next view.
        if (mVisibilityTracker != null) {
            mVisibilityTracker.stopTracking();
        }
        super.onDestroyView();
    }
}
