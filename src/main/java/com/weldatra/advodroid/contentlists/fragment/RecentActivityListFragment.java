/*
 * Shows a paged list of recent-activity cards for the current profile, fetched from the content
 * service. Every resume loads the first page with no cursor and replaces the adapter contents.
 * handleLoadMoreItems appends the next page, using the last card's id as the cursor, and
 * handleReload loads the first page again. The inherited mIsLoading flag and the loading footer
 * are set while a next-page request runs and cleared in each of its handlers. The latest request
 * is kept in recentRequest so that onDetach can finish it.
 */
package com.weldatra.advodroid.contentlists.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.volley.Response;
import com.weldatra.advodroid.R;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.activityfeed.ActivityFeedAdapter;
import com.weldatra.advodroid.analytics.tracking.FeedTrackEvent;
import com.weldatra.advodroid.analytics.tracking.impressions.VisibilityTracker;
import com.weldatra.advodroid.api.base.ApiErrorListener;
import com.weldatra.advodroid.api.base.ApiErrorResponse;
import com.weldatra.advodroid.api.base.ApiRequest;
import com.weldatra.advodroid.api.model.FeedResponse;
import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.api.services.ContentService;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.customviews.SCActionClickHandler;
import com.weldatra.advodroid.customviews.SCMultiStateView;
import com.weldatra.advodroid.events.NoNetworkEvent;
import com.weldatra.advodroid.ui.base.BaseContentListFragment;
import com.weldatra.advodroid.ui.base.eventhandling.BaseArticleCardClickHandler;
import com.weldatra.advodroid.ui.base.eventhandling.BaseArticleCardUpdates;
import com.weldatra.advodroid.util.SnackBarUtils;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements the impression listener so that card views can be passed to the visibility tracker
 * through addView.
 */
public class RecentActivityListFragment extends BaseContentListFragment implements VisibilityTracker.OnImpressionListener {
    @Inject ContentService mContentService;
    @Inject CacheManager mCacheManager;

    private BaseArticleCardClickHandler mCardClickHandler;
    private SCActionClickHandler mActionClickHandler;
    private ActivityFeedAdapter mFeedAdapter;
    private BaseArticleCardUpdates mCardUpdates;
    /**
     * Holds only the most recent request, either first-page or next-page; each new load overwrites
     * it.
     */
    private ApiRequest recentRequest;
    private VisibilityTracker mVisibilityTracker;

    @Override
    public void addView(final View view, int position, String locationIdentifier,
            FeedTrackEvent event, Feed feed) {
        // Views reported before onCreateView builds the tracker are dropped rather than causing a
        // failure.
        if (mVisibilityTracker != null) {
            mVisibilityTracker.addView(view, position, locationIdentifier, event, feed);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must happen here, before onResume uses mContentService and scrolling uses
        // mCacheManager.
        WeldaTraApplication.get(getActivity()).component().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);

        // Both click handlers share the home channel id, the "recent_activity" tag, the base
        // class's profile id and its composite disposable; they are built first because the
        // adapter takes them.
        mActionClickHandler = new SCActionClickHandler(StateManager.getHomeChannelId(getActivity()),
                "recent_activity", mProfileId, false,
                mCompositeDisposable);
        mCardClickHandler = new BaseArticleCardClickHandler(getActivity(),
                StateManager.getHomeChannelId(getActivity()),
                "recent_activity", mProfileId, mCompositeDisposable);

        mVisibilityTracker = new VisibilityTracker(getActivity());
        mFeedAdapter = new ActivityFeedAdapter(this, "recent_activity",
                StateManager.getHomeChannelId(getActivity()), mCardClickHandler,
                mViewBinder.contentList, mActionClickHandler);

        // Wraps the adapter for card updates; onDestroy unregisters it, so onDestroy relies on
        // this view having been created.
        mCardUpdates = new BaseArticleCardUpdates(mFeedAdapter);
        mViewBinder.contentList.setAdapter(mFeedAdapter);

        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Tracking is stopped here and again in onDetach; the null check covers a view that was
        // never created.
        if (mVisibilityTracker != null) {
            mVisibilityTracker.stopTracking();
        }
        super.onDestroyView();
    }

    @Override
    protected void handleLoadMoreItems() {
        int perPageSize = getResources().getInteger(R.integer.feed_per_page_size);
        int phoneWidth = WeldaTraApplication.getInstance().getResources().getDimensionPixelSize(R
                .dimen.default_phone_width);
        // Pages only when the adapter holds at least one full page. For example, if the page size
        // were 20, a first page of 12 cards means there is no more to fetch, so no request is
        // sent.
        if (mFeedAdapter.getItemCount() >= perPageSize) {
            mIsLoading = true;
            // The cursor is read before addLoadingFooter, so the index points at the last feed
            // card and not at the footer.
            String mLastItemCardId = mFeedAdapter.getItem(mFeedAdapter.getItemCount() - 1).getCardId();
            mFeedAdapter.addLoadingFooter();
            // The page size and the default phone width in pixels are both sent as strings; the
            // width is read from application resources.
            recentRequest = mContentService.getRecentActivity(StateManager.getSessionId(getActivity()), mProfileId,
                    StateManager.getCurrentProgramId(getActivity()), mLastItemCardId, String.valueOf(perPageSize),
                    Integer.toString(phoneWidth),
                    new Response.Listener<FeedResponse>() {
                        @Override
                        public void onResponse(FeedResponse response) {
                            mIsLoading = false;
                            mFeedAdapter.removeLoadingFooter();
                            // Next-page results are appended to the existing cards, not swapped
                            // in.
                            mFeedAdapter.addFeedItems(response.getFeedItems());
                            mViewBinder.contentListMultistate.setViewState(SCMultiStateView.VIEW_STATE_CONTENT);
                        }
                    }, new ApiErrorListener() {
                        @Override
                        protected void handleNoNetwork(ApiErrorResponse response) {
                            mIsLoading = false;
                            mFeedAdapter.removeLoadingFooter();
                            // Any subscriber on the default EventBus can react to the lost
                            // connection; only the paging state is reset here.
                            EventBus.getDefault().post(new NoNetworkEvent());
                        }

                        @Override
                        protected void handleTimeOut(ApiErrorResponse response) {
                            // The snackbar's retry calls handleLoadMoreItems again, which rereads
                            // the last card id and adds the footer again.
                            SnackBarUtils.showTimeoutSnackBar(getActivity(), new Runnable() {
                                @Override
                                public void run() {
                                    handleLoadMoreItems();
                                }
                            });
                            mIsLoading = false;
                            mFeedAdapter.removeLoadingFooter();
                        }

                        @Override
                        protected void handleServerError(ApiErrorResponse response) {
                            // The base listener's server-error handling runs first, then the
                            // paging state is reset.
                            super.handleServerError(response);
                            mIsLoading = false;
                            mFeedAdapter.removeLoadingFooter();
                        }
                    }
            );
        }
    }

    @Override
    protected void handleIsScrolling() {
        // Scrolling clears the cached restore feed id.
        mCacheManager.setRestoreFeedId(null);
    }

    @Override
    protected void handleReload() {
        // A reload fetches the first page again and replaces the current list.
        initializeRecentActivityListAdapter();
    }

    @Override
    public void onDestroy() {
        mCardUpdates.unRegisterUpdates();
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        if (mVisibilityTracker != null) {
            mVisibilityTracker.stopTracking();
        }
        // Only the request last stored in recentRequest is passed here.
        ApiRequest.finishApiRequest(recentRequest);
        super.onDetach();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume loads the first page again, so pages appended earlier are replaced by a
        // fresh first page.
        initialize();
    }

    private void initialize() {
        initializeRecentActivityListAdapter();
    }

    private void initializeRecentActivityListAdapter() {
        int perPageSize = getResources().getInteger(R.integer.feed_per_page_size);
        int phoneWidth = WeldaTraApplication.getInstance().getResources().getDimensionPixelSize(R
                .dimen.default_phone_width);
        // A null cursor asks for the first page.
        recentRequest = mContentService.getRecentActivity(StateManager.getSessionId(getActivity()), mProfileId,
                StateManager.getCurrentProgramId(getActivity()), null, String.valueOf(perPageSize),
                Integer.toString(phoneWidth),
                new Response.Listener<FeedResponse>() {
                    @Override
                    public void onResponse(FeedResponse response) {
                        // A null response or one with zero items shows the empty state instead of
                        // the list.
                        if (response != null && response.getFeedItems().size() > 0) {
                            mViewBinder.swipeContainer.setRefreshing(false);
                            // Replaces the whole adapter contents, unlike the append used for next
                            // pages.
                            mFeedAdapter.swapFeedItems(response.getFeedItems());
                            mViewBinder.contentListMultistate.setViewState(SCMultiStateView.VIEW_STATE_CONTENT);
                        } else {
                            displayEmptyView();
                        }
                    }
                }, new ApiErrorListener() {
                    @Override
                    protected void handleNoNetwork(ApiErrorResponse response) {
                        // Without a network only the refresh spinner stops; the multi-state view
                        // keeps its current state.
                        mViewBinder.swipeContainer.setRefreshing(false);
                        EventBus.getDefault().post(new NoNetworkEvent());
                    }

                    @Override
                    protected void handleTimeOut(ApiErrorResponse response) {
                        // Retrying from the snackbar reruns the first-page load; in the meantime
                        // the list shows its error state.
                        SnackBarUtils.showTimeoutSnackBar(getActivity(), new Runnable() {
                            @Override
                            public void run() {
                                initializeRecentActivityListAdapter();
                            }
                        });
                        mViewBinder.swipeContainer.setRefreshing(false);
                        mViewBinder.contentListMultistate.setViewState(SCMultiStateView.VIEW_STATE_ERROR);
                    }

                    @Override
                    protected void handleServerError(ApiErrorResponse response) {
                        super.handleServerError(response);
                        mViewBinder.swipeContainer.setRefreshing(false);
                        mViewBinder.contentListMultistate.setViewState(SCMultiStateView.VIEW_STATE_ERROR);
                    }
                }
        );
    }

    public void displayEmptyView() {
            // The empty state uses the recent-activity drawable and its two strings from
            // application resources.
            displayEmptyStateView(R.drawable.empty_state_recent_activity,
                    WeldaTraApplication.getInstance().getString(R.string.no_recent_activity),
                    WeldaTraApplication.getInstance().getString(R.string.no_recent_activity_secondary));
    }
}
