/*
 * Shows a paged list of the user's submission summaries for one short-list type, fetched through
 * ContentService and rendered by an ActivityFeedAdapter. onCreateView restores the list type,
 * builds the click handlers, the visibility tracker and the adapter, and attaches the adapter.
 * Each onResume then reloads the first page, replacing the items. handleLoadMoreItems appends the
 * next page, using the last card's id as the cursor. Each request handle is stored in
 * summaryRequest so onDetach can finish it, and shortListType must be set before either loader
 * runs because both call toString on it.
 */
package com.weldatra.advodroid.contentlists.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.volley.Response;
import com.weldatra.advodroid.ApplicationConstants;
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
 * Acts as the impression listener handed to the adapter, so cards report their views here and
 * addView forwards them to the visibility tracker.
 */
public class SubmitSummaryListFragment extends BaseContentListFragment implements
        VisibilityTracker.OnImpressionListener {
    @Inject
    CacheManager mCacheManager;

    @Inject
    ContentService mContentService;

    /**
     * Holds only the most recently started request, because both loaders overwrite it, so onDetach
     * finishes just that one.
     */
    private ApiRequest summaryRequest;

    private ActivityFeedAdapter mFeedAdapter;
    private SCActionClickHandler mActionClickHandler;
    private BaseArticleCardClickHandler mCardClickHandler;
    /**
     * Restored by restoreDataFromBundle and saved under "shorts_list_type"; its lowercased name is
     * sent to the server as the list type.
     */
    private ApplicationConstants.ShortListType shortListType;
    private VisibilityTracker mVisibilityTracker;
    private BaseArticleCardUpdates mCardUpdates;

    @Override
    public void addView(View v, int position, String location, FeedTrackEvent trackEvent, Feed feed) {
        // The tracker is created in onCreateView, so impressions reported before then are dropped.
        if (mVisibilityTracker != null) {
            mVisibilityTracker.addView(v, position, location, trackEvent, feed);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to happen here, before onResume uses mContentService and handleIsScrolling
        // uses mCacheManager.
        WeldaTraApplication.get(getActivity()).component().inject(this); // inject any dependencies
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);

        // Restore state
        Bundle state = (savedInstanceState == null) ? getArguments() : savedInstanceState;
        // A fresh fragment reads the list type from its arguments and a recreated one from its
        // saved state, so the arguments must be set when there is no saved state.
        restoreDataFromBundle(state);
        // Setup click listeners
        mActionClickHandler = new SCActionClickHandler(StateManager.getHomeChannelId(getActivity()), "recent_activity", mProfileId, false, mCompositeDisposable);
        // Both click handlers and the adapter share the home channel id and the "recent_activity"
        // location, so tracking from every card reports the same source.
        mCardClickHandler = new BaseArticleCardClickHandler(getActivity(), StateManager.getHomeChannelId(getActivity()), "recent_activity", mProfileId, mCompositeDisposable);
        mVisibilityTracker = new VisibilityTracker(getActivity());

        //List adapter
        mFeedAdapter = new ActivityFeedAdapter(this, "recent_activity",
                StateManager.getHomeChannelId(getActivity()), mCardClickHandler, mViewBinder.contentList, mActionClickHandler);

        // Wraps the adapter so card updates reach it; the registration is released in onDestroy.
        mCardUpdates = new BaseArticleCardUpdates(mFeedAdapter);
        mViewBinder.contentList.setAdapter(mFeedAdapter);
        return v;
    }

    @Override
    public void onSaveInstanceState(Bundle outStat) {
        // Saved under the same key restoreDataFromBundle reads, so a recreated fragment loads the
        // same list.
        outStat.putSerializable("shorts_list_type", shortListType);
        super.onSaveInstanceState(outStat);
    }

    @Override
    public void onDestroyView() {
        if (mVisibilityTracker != null) {
            // Tracking is stopped again in onDetach; the null check covers the case where the view
            // was never created.
            mVisibilityTracker.stopTracking();
        }
        super.onDestroyView();
    }

    @Override
    protected void handleLoadMoreItems() {
        // The same resource value is both the requested page size and the threshold for paging.
        int pageSize = getResources().getInteger(R.integer.feed_per_page_size);

        // Fewer items than one page means the first page came back short, so there is nothing more
        // to fetch; with a page size of 20 and 12 items this returns at once.
        if (mFeedAdapter.getItemCount() < pageSize) {
            return;
        }

        // Set before the request is sent and cleared again by the response handler and by each
        // error handler below.
        mIsLoading = true;

        // The last item's card id is sent as the paging cursor, so the next page continues after
        // what is already shown.
        String oldestCardId = mFeedAdapter.getItem(mFeedAdapter.getItemCount() - 1).getCardId();

        // The footer is added before the request, and each handler below removes it, so a failed
        // load does not leave the spinner behind.
        mFeedAdapter.addLoadingFooter();
        summaryRequest = mContentService.getUserSubmissionSummaryList(
                StateManager.getSessionId(getActivity()),
                StateManager.getCurrentProgramId(getActivity()),
                shortListType.toString().toLowerCase(),
                oldestCardId, String.valueOf(pageSize),
                new Response.Listener<FeedResponse>() {
                    @Override
                    public void onResponse(FeedResponse response) {
                        mIsLoading = false;
                        mFeedAdapter.removeLoadingFooter();
                        // These items are appended, whereas the first-page load swaps the list.
                        mFeedAdapter.addFeedItems(response.getFeedItems());
                        mViewBinder.contentListMultistate.setViewState(SCMultiStateView.VIEW_STATE_CONTENT);
                    }
                },
                new ApiErrorListener() {
                    @Override
                    protected void handleNoNetwork(ApiErrorResponse errorResponse) {
                        mIsLoading = false;
                        mFeedAdapter.removeLoadingFooter();
                        EventBus.getDefault().post(new NoNetworkEvent());
                    }

                    @Override
                    protected void handleTimeOut(ApiErrorResponse errorResponse) {
                        // Retrying calls handleLoadMoreItems again, which re-reads the last card
                        // id and re-checks the page-size threshold.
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
                    protected void handleServerError(ApiErrorResponse errorResponse) {
                        // Runs the base listener's server-error handling first, then resets the
                        // paging state.
                        super.handleServerError(errorResponse);
                        mIsLoading = false;
                        mFeedAdapter.removeLoadingFooter();
                    }
                });
    }

    @Override
    protected void handleIsScrolling() {
        // Any scroll clears the restore feed id held by the cache manager.
        mCacheManager.setRestoreFeedId(null);
    }

    @Override
    protected void handleReload() {
        // A reload fetches the first page again and swaps it in place of the current items.
        initializeRecentActivityListAdapter();
    }


    @Override
    public void onDestroy() {
        // UNREGISTER CACHE UPDATES
        mCardUpdates.unRegisterUpdates();
        super.onDestroy();
    }

    @Override
    public void onDetach() {

        if (mVisibilityTracker != null) {
            mVisibilityTracker.stopTracking();
        }

        // Finishes the request stored in summaryRequest, which is the last one started by either
        // loader.
        ApiRequest.finishApiRequest(summaryRequest);

        super.onDetach();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume refetches the first page, so returning to the fragment replaces the list
        // with fresh data.
        initialize();
    }

    private void initialize() {
        initializeRecentActivityListAdapter();
    }

    private void initializeRecentActivityListAdapter() {

        int pageSize = getResources().getInteger(R.integer.feed_per_page_size);

        // A null cursor asks for the first page.
        summaryRequest = mContentService.getUserSubmissionSummaryList(
                StateManager.getSessionId(getActivity()),
                StateManager.getCurrentProgramId(getActivity()),
                shortListType.toString().toLowerCase(),
                null, String.valueOf(pageSize),
                new Response.Listener<FeedResponse>() {
                    @Override
                    public void onResponse(FeedResponse response) {
                        // A null response or an empty item list shows the empty-state view instead
                        // of the list.
                        if (response != null && response.getFeedItems().size() > 0) {
                            mViewBinder.swipeContainer.setRefreshing(false);
                            // Swapping replaces the items, so repeated reloads do not duplicate
                            // cards.
                            mFeedAdapter.swapFeedItems(response.getFeedItems());
                            mViewBinder.contentListMultistate.setViewState(SCMultiStateView.VIEW_STATE_CONTENT);
                        } else {
                            displayEmptyView();
                        }
                    }
                },
                new ApiErrorListener() {
                    @Override
                    protected void handleNoNetwork(ApiErrorResponse errorResponse) {
                        // Without a network, only the refresh spinner is stopped and a
                        // NoNetworkEvent is posted; the view state is left as it was.
                        mViewBinder.swipeContainer.setRefreshing(false);
                        EventBus.getDefault().post(new NoNetworkEvent());
                    }

                    @Override
                    protected void handleTimeOut(ApiErrorResponse errorResponse) {
                        // The snack bar's retry reloads the first page, while the error state is
                        // shown in the meantime.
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
                    protected void handleServerError(ApiErrorResponse errorResponse) {
                        super.handleServerError(errorResponse);
                        mViewBinder.swipeContainer.setRefreshing(false);
                        mViewBinder.contentListMultistate.setViewState(SCMultiStateView.VIEW_STATE_ERROR);
                    }
                });
    }

    /**
     * Shows the recent-activity empty-state image with its primary and secondary strings, taken
     * from the application context.
     */
    public void displayEmptyView() {
        displayEmptyStateView(R.drawable.empty_state_recent_activity,
                WeldaTraApplication.getInstance().getString(R.string.no_recent_activity),
                WeldaTraApplication.getInstance().getString(R.string.no_recent_activity_secondary));
    }

    @Override
    protected void restoreDataFromBundle(Bundle bundle) {
        // The bundle must hold the key; if it is missing, shortListType ends up null.
        shortListType = ((ApplicationConstants.ShortListType) bundle.getSerializable("shorts_list_type"));
    }
}
