/*
 * Shows the current profile's bookmarked feed cards as a paged list and keeps it in step with
 * lifecycle, connectivity and card changes. onCreateView builds the click handlers, visibility
 * tracker and adapter, and picks a card-update strategy from the filter type. Each onResume
 * fetches the first page with a null cursor and replaces the adapter contents. Scrolling to the
 * end fetches the next page, using the last card's id as the cursor, and appends it. The latest
 * request is kept in one field so onDetach can finish it, and EventBus registration runs from
 * onCreateView to onDestroy.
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
import com.weldatra.advodroid.contentlists.eventhandling.BookmarkAllArticleCardUpdates;
import com.weldatra.advodroid.contentlists.eventhandling.BookmarkUnreadArticleCardUpdates;
import com.weldatra.advodroid.customviews.SCActionClickHandler;
import com.weldatra.advodroid.customviews.SCMultiStateView;
import com.weldatra.advodroid.events.ConnectivityChangeEvent;
import com.weldatra.advodroid.events.NoNetworkEvent;
import com.weldatra.advodroid.ui.base.BaseContentListFragment;
import com.weldatra.advodroid.ui.base.eventhandling.BaseArticleCardClickHandler;
import com.weldatra.advodroid.ui.base.eventhandling.BaseArticleCardUpdates;
import com.weldatra.advodroid.util.SnackBarUtils;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Also serves as the impression listener: views reported through addView are handed to the
 * visibility tracker.
 */
public class BookmarkListFragment extends BaseContentListFragment implements VisibilityTracker.OnImpressionListener {
    @Inject
    ContentService mContentService;

    @Inject
    CacheManager mCacheManager;

    private VisibilityTracker mVisibilityTracker;

    private ActivityFeedAdapter mFeedAdapter;

    private BaseArticleCardUpdates mCardUpdates;

    private BaseArticleCardClickHandler mCardClickHandler;

    /**
     * Holds whichever request was started last, first page or next page, and each new call
     * overwrites it, so onDetach finishes only the most recent one.
     */
    private ApiRequest<FeedResponse> bookmarkRequest;

    private SCActionClickHandler mActionClickHandler;

    /**
     * The tracker exists only after onCreateView, so calls that come before it or after
     * onDestroyView has stopped it are ignored or forwarded without failing.
     */
    @Override
    public void addView(View view, int position, String feedId, FeedTrackEvent eventType, Feed feed) {
        if (mVisibilityTracker != null)
            mVisibilityTracker.addView(view, position, feedId, eventType, feed);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must run here, before onCreateView and onResume, because both rely on
        // mContentService and mCacheManager.
        WeldaTraApplication.get(BookmarkListFragment.this.getActivity()).component().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The action and card click handlers share the home channel id, the "bookmarks" label, the
        // profile id and the composite disposable from the base fragment.
        mActionClickHandler = new SCActionClickHandler(StateManager.getHomeChannelId(getActivity()), "bookmarks", mProfileId, false, mCompositeDisposable);
        mCardClickHandler = new BaseArticleCardClickHandler(getActivity(), StateManager.getHomeChannelId(getActivity()), "bookmarks", mProfileId, mCompositeDisposable);
        mVisibilityTracker = new VisibilityTracker(getActivity());
        mFeedAdapter = new ActivityFeedAdapter(this, "bookmarks", StateManager.getHomeChannelId(getActivity()), mCardClickHandler, mViewBinder.contentList,mActionClickHandler);
        // mFilterType must be non-null here because equals is called on it. UNREAD selects the
        // unread variant, which also receives this fragment; any other value selects the
        // all-bookmarks variant.
        if (mFilterType.equals(ApplicationConstants.ContentListFilterType.UNREAD)) {
            mCardUpdates = new BookmarkUnreadArticleCardUpdates(mFeedAdapter, mViewBinder.contentList, this, mPosition);
        } else {
            mCardUpdates = new BookmarkAllArticleCardUpdates(mFeedAdapter, mViewBinder.contentList, mPosition);
        }
        mViewBinder.contentList.setAdapter(mFeedAdapter);
        // Registration is paired with the unregister in onDestroy, not in onDestroyView.
        EventBus.getDefault().register(this);
        return view;
    }


    @Override
    public void onDestroyView() {
        // Tracking is stopped both here and in onDetach, and the null check keeps the second call
        // from failing if the view was never created.
        if (mVisibilityTracker != null) {
            mVisibilityTracker.stopTracking();
        }
        super.onDestroyView();
    }

    @Override
    protected void handleLoadMoreItems() {
        int pageSize = getResources().getInteger(R.integer.feed_per_page_size);
        // Requests the next page only when the adapter already holds at least one full page. With
        // a page size of 20, a list of 15 items sends no request and is treated as complete.
        if (mFeedAdapter.getItemCount() >= pageSize) {
            this.mIsLoading = true;
            // The cursor is the card id of the last item. For example, with 20 items it is the id
            // of the item at index 19, so the server returns the cards after it.
            String outCursor = mFeedAdapter.getItem(mFeedAdapter.getItemCount() - 1).getCardId();
            // The footer is added before the request starts, and the success path and each error
            // handler remove it along with clearing mIsLoading.
            mFeedAdapter.addLoadingFooter();
            int requiredWidth = WeldaTraApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.default_phone_width);
            bookmarkRequest = mContentService.getBookmarks(StateManager.getSessionId(getActivity()),
                    StateManager.getProfileId(getActivity()), StateManager.getCurrentProgramId(getActivity()),
                    outCursor, String.valueOf(pageSize), Integer.toString(requiredWidth), mFilterType,
                    new Response.Listener<FeedResponse>() {
                        @Override
                        public void onResponse(FeedResponse response) {
                            mIsLoading = false;
                            mFeedAdapter.removeLoadingFooter();
                            // New items are appended to the existing ones here; the first-page
                            // load replaces the list instead.
                            mFeedAdapter.addFeedItems(response.getFeedItems());
                            mViewBinder.contentListMultistate.setViewState(SCMultiStateView.VIEW_STATE_CONTENT);
                        }

                    }, new ApiErrorListener() {
                        @Override
                        protected void handleNoNetwork(ApiErrorResponse errorResponse) {
                            mIsLoading = false;
                            mFeedAdapter.removeLoadingFooter();
                            EventBus.getDefault().post(new NoNetworkEvent());

                        }

                        @Override
                        protected void handleTimeOut(ApiErrorResponse errorResponse) {
                            // The retry calls handleLoadMoreItems again, which reads the cursor
                            // afresh from the current last item.
                            SnackBarUtils.showTimeoutSnackBar(BookmarkListFragment.this.getActivity(), new Runnable() {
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
                            super.handleServerError(errorResponse);
                            mIsLoading = false;
                            mFeedAdapter.removeLoadingFooter();

                        }

                    }
            );
        }
    }

    @Override
    protected void handleIsScrolling() {
        // Any scroll clears the cache manager's restore feed id.
        mCacheManager.setRestoreFeedId(null);

    }

    @Override
    protected void handleReload() {
        // A reload refetches the first page and swaps out the whole list.
        initializeBookmarksListAdapter();
    }


    @Override
    public void onDestroy() {
        // Stops card-update listening and EventBus delivery for this fragment, matching the setup
        // done in onCreateView.
        mCardUpdates.unRegisterUpdates();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        if (mVisibilityTracker != null) {
            mVisibilityTracker.stopTracking();
        }
        // Finishes only the request held in bookmarkRequest, which is the most recent one.
        ApiRequest.finishApiRequest(bookmarkRequest);
        super.onDetach();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Because the first page is fetched on every resume, returning to the screen always
        // replaces the list with fresh server data.
        initialize();
    }

    @Subscribe
    public void onEvent(final ConnectivityChangeEvent event) {
        // A reconnect reloads only an empty list, so content already shown is not replaced.
        if (event.isReconnected() && mFeedAdapter.getItemCount() == 0) {
            initializeBookmarksListAdapter();
        }
    }

    private void initialize() {
        initializeBookmarksListAdapter();
    }

    /**
     * Loads the first page: the cursor is null, and a non-empty result replaces whatever the
     * adapter held.
     */
    private void initializeBookmarksListAdapter() {
        int pageSize = getResources().getInteger(R.integer.feed_per_page_size);
        int requiredWidth = WeldaTraApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.default_phone_width);
        bookmarkRequest = mContentService.getBookmarks(StateManager.getSessionId(getActivity()),
                StateManager.getProfileId(getActivity()), StateManager.getCurrentProgramId(getActivity()),
                null, String.valueOf(pageSize), Integer.toString(requiredWidth), mFilterType,

                new Response.Listener<FeedResponse>() {
                    @Override
                    public void onResponse(FeedResponse response) {
                        // A null response or an empty item list both lead to the empty-state view.
                        if (response != null && response.getFeedItems().size() > 0) {
                            mViewBinder.swipeContainer.setRefreshing(false);
                            mFeedAdapter.swapFeedItems(response.getFeedItems());
                            mViewBinder.contentListMultistate.setViewState(SCMultiStateView.VIEW_STATE_CONTENT);
                        } else {
                            displayEmptyView();
                        }
                    }

                }, new ApiErrorListener() {
            @Override
            protected void handleNoNetwork(ApiErrorResponse errorResponse) {
                mViewBinder.swipeContainer.setRefreshing(false);
                EventBus.getDefault().post(new NoNetworkEvent());
            }

            @Override
            protected void handleTimeOut(ApiErrorResponse errorResponse) {
                // The timeout retry reruns the full first-page load, and the list switches to the
                // error state until it succeeds.
                SnackBarUtils.showTimeoutSnackBar(BookmarkListFragment.this.getActivity(), new Runnable() {
                    @Override
                    public void run() {
                        initializeBookmarksListAdapter();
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
        }
        );
    }

    /**
     * The ALL filter uses the generic empty-content texts, and any other filter uses the
     * bookmark-specific ones, all with the same bookmark drawable.
     */
    public void displayEmptyView() {
        if (mFilterType.equals(ApplicationConstants.ContentListFilterType.ALL)) {
            displayEmptyStateView(R.drawable.empty_state_bookmark, WeldaTraApplication.getInstance().getString(R.string.empty_contentview_primary),
                    WeldaTraApplication.getInstance().getString(R.string.empty_contentview_secondary));
        } else {
            displayEmptyStateView(R.drawable.empty_state_bookmark, WeldaTraApplication.getInstance().getString(R.string.no_bookmarks_full_list),
                    WeldaTraApplication.getInstance().getString(R.string.no_bookmarks_secondary_full_list));

        }
    }
}
