/*
 * Shows a channel's feed, fetched page by page from FeedActivityService into an
 * ActivityFeedAdapter, with no local cache. The first page loads in onActivityCreated, on
 * pull-to-refresh, and on reconnection while the list is empty. Later pages load when the
 * pagination scroll listener asks, using the last card's id as the cursor. mIsLoading and
 * mIsLastPage stop further requests while a page is in flight or after an empty page. Responses
 * arriving after onDestroyView are dropped, because that method nulls mViewBinder and the
 * callbacks check it. Guest sessions also see a join button that opens the asset loading screen
 * for the current program.
 */
package com.weldatra.advodroid.activityfeed.fragments;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.volley.Response;
import com.weldatra.advodroid.R;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.activity.AssetsLoadingActivity;
import com.weldatra.advodroid.activityfeed.ActivityFeedAdapter;
import com.weldatra.advodroid.adapter.recycler.utils.PaginationScrollListener;
import com.weldatra.advodroid.analytics.tracking.FeedTrackEvent;
import com.weldatra.advodroid.analytics.tracking.impressions.VisibilityTracker;
import com.weldatra.advodroid.api.base.ApiErrorListener;
import com.weldatra.advodroid.api.base.ApiErrorResponse;
import com.weldatra.advodroid.api.model.FeedResponse;
import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.api.services.FeedActivityService;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.customviews.SCActionClickHandler;
import com.weldatra.advodroid.customviews.SCMultiStateView;
import com.weldatra.advodroid.databinding.FeedFragmentViewModel;
import com.weldatra.advodroid.events.ConnectivityChangeEvent;
import com.weldatra.advodroid.events.NoNetworkEvent;
import com.weldatra.advodroid.fragment.BaseFragment;
import com.weldatra.advodroid.ui.FeedLayoutManager;
import com.weldatra.advodroid.ui.base.eventhandling.BaseArticleCardClickHandler;
import com.weldatra.advodroid.ui.base.eventhandling.BaseArticleCardUpdates;
import com.weldatra.advodroid.userprofile.SessionManager;
import com.weldatra.advodroid.util.EventQueue;
import com.weldatra.advodroid.util.SnackBarUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Feed of a channel (the home channel by default) read page by page from the server, without the Room cache.
 * Arguments: "channel_id", "profile_id".
 */
public class FeedFragment extends BaseFragment implements VisibilityTracker.OnImpressionListener {

    @Inject
    CacheManager mCacheManager;

    @Inject
    EventQueue mEventQueue;

    @Inject
    FeedActivityService mFeedActivityService;

    protected FeedFragmentViewModel mViewBinder;
    protected ActivityFeedAdapter mFeedAdapter;
    protected BaseArticleCardClickHandler mCardClickHandler;
    protected SCActionClickHandler mActionClickHandler;
    protected BaseArticleCardUpdates mCardUpdates;
    protected VisibilityTracker mVisibilityTracker;
    protected FeedLayoutManager mLayoutManager;
    protected String mChannelId;
    protected String mProfileId;
    /**
     * mIsLoading is true while a page request is in flight. mIsLastPage is set once a later page
     * comes back empty and is cleared by loadFeed.
     */
    protected boolean mIsLoading;
    protected boolean mIsLastPage;

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WeldaTraApplication.get(getActivity()).component().inject(this);
        Bundle arguments = getArguments();
        if (arguments != null) {
            mChannelId = arguments.getString("channel_id");
            mProfileId = arguments.getString("profile_id");
        }
        // Missing arguments fall back to the home channel and the current profile from
        // StateManager.
        if (mChannelId == null) {
            mChannelId = StateManager.getHomeChannelId(getActivity());
        }
        if (mProfileId == null) {
            mProfileId = StateManager.getProfileId(getActivity());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mViewBinder = DataBindingUtil.inflate(inflater, R.layout.feed_fragment, container, false);

        // Everything tied to the view is built here, so a recreated view gets a new tracker,
        // handlers, adapter and layout manager.
        mVisibilityTracker = new VisibilityTracker(getActivity());
        mCardClickHandler = new BaseArticleCardClickHandler(getActivity(), mChannelId, getLocation(), mProfileId, mCompositeDisposable);
        mActionClickHandler = new SCActionClickHandler(mChannelId, getLocation(), mProfileId, false, mCompositeDisposable);
        mFeedAdapter = new ActivityFeedAdapter(this, getLocation(), mChannelId, mCardClickHandler, mViewBinder.feed, mActionClickHandler);
        // mCardUpdates wraps the adapter and is released with unRegisterUpdates in onDestroyView.
        mCardUpdates = new BaseArticleCardUpdates(mFeedAdapter);

        mLayoutManager = new FeedLayoutManager(getActivity());
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(mViewBinder.feed.getContext(), DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.feed_divider));
        mViewBinder.feed.addItemDecoration(dividerItemDecoration);
        mViewBinder.feed.setLayoutManager(mLayoutManager);
        mViewBinder.feed.setAdapter(mFeedAdapter);
        mViewBinder.feed.addOnScrollListener(new PaginationScrollListener(mLayoutManager) {
            @Override
            protected void loadMoreItems() {
                loadMoreFeed();
            }

            @Override
            public boolean isLoading() {
                // Returns true both while a page is in flight and after the last page; the
                // listener gets a single value for the two states.
                return mIsLoading || mIsLastPage;
            }

            @Override
            public void isScrolling() {
                // Any scroll clears the restore feed id held by the cache manager.
                mCacheManager.setRestoreFeedId(null);
            }
        });

        mViewBinder.swipeContainer.setColorSchemeResources(R.color.actionbar_tab_text);
        // A pull-to-refresh reloads from the first page, and the response replaces the whole list.
        mViewBinder.swipeContainer.setOnRefreshListener(this::loadFeed);

        initJoinButton();
        // Registered here and unregistered in onDestroyView, so events arrive only while a view
        // exists.
        EventBus.getDefault().register(this);
        return mViewBinder.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mViewBinder.multiState.setViewState(SCMultiStateView.VIEW_STATE_LOADING);
        loadFeed();
    }

    protected String getLocation() {
        return "feed";
    }

    private void initJoinButton() {
        if (SessionManager.isSessionGuest(getActivity())) {
            mViewBinder.joinNow.setVisibility(View.VISIBLE);
            mViewBinder.joinNowButton.setOnClickListener(view -> {
                // The screen opens only when mEventQueue.trigger(EventQueue.CLICK) returns true;
                // otherwise the tap is ignored.
                if (mEventQueue.trigger(EventQueue.CLICK)) {
                    startActivity(AssetsLoadingActivity.createIntent(requireActivity(), StateManager.getCurrentProgramId(requireActivity())));
                }
            });
        } else {
            mViewBinder.joinNow.setVisibility(View.GONE);
        }
    }

    /**
     * Loads the first page of the feed.
     */
    protected void loadFeed() {
        // Clearing mIsLastPage lets paging start again after a refresh. The response replaces all
        // items and stops the refresh spinner.
        mIsLoading = true;
        mIsLastPage = false;
        fetchFeed(null, response -> {
            mIsLoading = false;
            mViewBinder.swipeContainer.setRefreshing(false);
            displayFeed(response.getFeedItems());
        });
    }

    /**
     * Loads the page after the last shown card.
     */
    protected void loadMoreFeed() {
        // With no card shown there is no cursor, so no request is made and mIsLoading is left
        // unchanged.
        if (mFeedAdapter.getItemCount() == 0) {
            return;
        }
        mIsLoading = true;
        // The cursor is the card id of the last item, passed as olderThanId. With 20 cards shown,
        // item 19's id is sent.
        String olderThanId = mFeedAdapter.getItem(mFeedAdapter.getItemCount() - 1).getCardId();
        mFeedAdapter.addLoadingFooter();
        fetchFeed(olderThanId, response -> {
            mIsLoading = false;
            mFeedAdapter.removeLoadingFooter();
            List<Feed> feedItems = response.getFeedItems();
            // A null or empty page marks the end, so the scroll listener stops asking. The footer
            // is removed in either case.
            if (feedItems == null || feedItems.isEmpty()) {
                mIsLastPage = true;
            } else {
                mFeedAdapter.addFeedItems(feedItems);
            }
        });
    }

    private void fetchFeed(String olderThanId, Response.Listener<FeedResponse> listener) {
        // The page size comes from a resource integer and the width from the default phone width
        // dimension in pixels; both are sent as strings.
        int pageSize = getResources().getInteger(R.integer.feed_per_page_size);
        int requiredWidth = WeldaTraApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.default_phone_width);
        mFeedActivityService.fetchFeed(StateManager.getSessionId(getActivity()),
                StateManager.getCurrentProgramId(getActivity()),
                olderThanId,
                null,
                mChannelId,
                String.valueOf(pageSize),
                false,
                false,
                Integer.toString(requiredWidth),
                response -> {
                    // A response arriving after onDestroyView finds mViewBinder null and is
                    // dropped, so the caller's listener never touches a destroyed view.
                    if (mViewBinder == null) {
                        return;
                    }
                    listener.onResponse(response);
                },
                new ApiErrorListener() {
                    @Override
                    protected void handleNoNetwork(ApiErrorResponse errorResponse) {
                        // On no network, the failure is cleaned up locally and a NoNetworkEvent is
                        // posted for other subscribers.
                        onFeedLoadFailed();
                        EventBus.getDefault().post(new NoNetworkEvent());
                    }

                    @Override
                    protected void handleTimeOut(ApiErrorResponse errorResponse) {
                        onFeedLoadFailed();
                        // The snack bar's retry repeats the same request with the same cursor and
                        // listener.
                        SnackBarUtils.showTimeoutSnackBar(getActivity(), () -> fetchFeed(olderThanId, listener));
                    }

                    @Override
                    protected void handleServerError(ApiErrorResponse errorResponse) {
                        // The base class handling runs first, then the local cleanup.
                        super.handleServerError(errorResponse);
                        onFeedLoadFailed();
                    }
                });
    }

    private void onFeedLoadFailed() {
        // mIsLoading is reset even when there is no view, so a later view is not blocked from
        // loading. The error state is shown only when no cards are displayed; otherwise the shown
        // cards stay and only the footer goes.
        mIsLoading = false;
        if (mViewBinder == null) {
            return;
        }
        mViewBinder.swipeContainer.setRefreshing(false);
        mFeedAdapter.removeLoadingFooter();
        if (mFeedAdapter.getItemCount() == 0) {
            mViewBinder.multiState.setViewState(SCMultiStateView.VIEW_STATE_ERROR);
        }
    }

    protected void displayFeed(List<Feed> feedItems) {
        // A null list is replaced by a new empty list, so the adapter always receives a list. Both
        // the empty view and the empty state are shown.
        if (feedItems == null || feedItems.isEmpty()) {
            mFeedAdapter.swapFeedItems(feedItems == null ? new ArrayList<>() : feedItems);
            mViewBinder.feedEmptyView.setVisibility(View.VISIBLE);
            mViewBinder.multiState.setViewState(SCMultiStateView.VIEW_STATE_EMPTY);
        } else {
            mViewBinder.feedEmptyView.setVisibility(View.GONE);
            mFeedAdapter.swapFeedItems(feedItems);
            mViewBinder.multiState.setViewState(SCMultiStateView.VIEW_STATE_CONTENT);
        }
    }

    @Override
    public void addView(View view, int minVisiblePercent, String feedId, FeedTrackEvent trackEvent, Feed feed) {
        if (mVisibilityTracker != null) {
            mVisibilityTracker.addView(view, minVisiblePercent, feedId, trackEvent, feed);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ConnectivityChangeEvent event) {
        // Reloads on reconnection only when nothing is shown, so an existing list is not replaced.
        if (event.isReconnected() && mFeedAdapter.getItemCount() == 0) {
            loadFeed();
        }
    }

    @Override
    public void onDestroyView() {
        // Unregistering, releasing card updates and stopping tracking all happen before
        // mViewBinder is nulled; that null is what makes late callbacks return early.
        EventBus.getDefault().unregister(this);
        mCardUpdates.unRegisterUpdates();
        if (mVisibilityTracker != null) {
            mVisibilityTracker.stopTracking();
        }
        mViewBinder = null;
        super.onDestroyView();
    }
}
