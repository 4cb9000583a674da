/*
 * Lists the "like" reactions on one content item, using the same paging scheme as the bookmark
 * list. The first page loads once, when the view is created, and replaces the adapter contents.
 * Scrolling fetches later pages, using the last reaction's id as the cursor, and appends them.
 * After each first-page load an event is posted with the total like count, and onDetach finishes
 * the latest request.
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
import com.weldatra.advodroid.api.base.ApiErrorListener;
import com.weldatra.advodroid.api.base.ApiErrorResponse;
import com.weldatra.advodroid.api.base.ApiRequest;
import com.weldatra.advodroid.api.model.ReactionsResponse;
import com.weldatra.advodroid.api.services.ContentService;
import com.weldatra.advodroid.contentlists.LikeListAdapter;
import com.weldatra.advodroid.contentlists.cards.datamodels.ReactionLikeCardDataModel;
import com.weldatra.advodroid.customviews.SCMultiStateView;
import com.weldatra.advodroid.events.ContentListUpdateEvent;
import com.weldatra.advodroid.events.NoNetworkEvent;
import com.weldatra.advodroid.ui.base.BaseContentListFragment;
import com.weldatra.advodroid.util.SnackBarUtils;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class LikesListFragment extends BaseContentListFragment {

    @Inject
    ContentService mContentService;

    /**
     * Built in onCreateView from the feed and content ids supplied by the base fragment.
     */
    private LikeListAdapter mLikeListAdapter;

    /**
     * Holds whichever request was started last; onDetach finishes it.
     */
    private ApiRequest likeRequest;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WeldaTraApplication.get(LikesListFragment.this.getActivity()).component().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Removes the base fragment's divider decoration, so like rows are drawn without dividers.
        mViewBinder.contentList.removeItemDecoration(mDividerDecorator);
        mLikeListAdapter = new LikeListAdapter(mFeedId, mContentId);
        mViewBinder.contentList.setAdapter(mLikeListAdapter);
        // The first page is requested here, not in onResume, so resuming does not refetch it.
        initialize();
        return view;
    }


    @Override
    protected void handleLoadMoreItems() {
        int pageSize = getResources().getInteger(R.integer.feed_per_page_size);

        // As with bookmarks, a list shorter than one page is treated as complete and sends no
        // request.
        if (mLikeListAdapter.getItemCount() >= pageSize) {
            this.mIsLoading = true;
            // The last item must be a ReactionLikeCardDataModel, or the cast fails. Its reaction
            // id is the cursor for the next page.
            String outCursor = ((ReactionLikeCardDataModel) mLikeListAdapter.getItem(mLikeListAdapter.getItemCount() - 1)).getReactionId();
            mLikeListAdapter.addLoadingFooter();
            likeRequest = mContentService.getReactionForContent(StateManager.getSessionId(getActivity()), mContentId,
                    StateManager.getCurrentProgramId(getActivity()),
                    "like", outCursor, String.valueOf(pageSize), new Response.Listener<ReactionsResponse>() {
                        @Override
                        public void onResponse(ReactionsResponse response) {
                            // The refresh indicator is also turned off here, even though this path
                            // is started by scrolling.
                            mViewBinder.swipeContainer.setRefreshing(false);
                            mIsLoading = false;
                            mLikeListAdapter.removeLoadingFooter();
                            mLikeListAdapter.addLikeItems(response.getReactions());
                            mViewBinder.contentListMultistate.setViewState(SCMultiStateView.VIEW_STATE_CONTENT);
                        }

                    }, new ApiErrorListener() {
                        @Override
                        protected void handleNoNetwork(ApiErrorResponse errorResponse) {
                            mIsLoading = false;
                            mLikeListAdapter.removeLoadingFooter();
                            EventBus.getDefault().post(new NoNetworkEvent());

                        }

                        @Override
                        protected void handleTimeOut(ApiErrorResponse errorResponse) {
                            SnackBarUtils.showTimeoutSnackBar(LikesListFragment.this.getActivity(), new Runnable() {
                                @Override
                                public void run() {
                                    handleLoadMoreItems();
                                }
                            });
                            mIsLoading = false;
                            mLikeListAdapter.removeLoadingFooter();

                        }

                        @Override
                        protected void handleServerError(ApiErrorResponse errorResponse) {
                            super.handleServerError(errorResponse);
                            mIsLoading = false;
                            mLikeListAdapter.removeLoadingFooter();

                        }

                    }
            );
        }
    }

    @Override
    protected void handleIsScrolling() {

    }

    @Override
    protected void handleReload() {
        initializeLikeListAdapter();
    }

    private void initialize() {
        initializeLikeListAdapter();
    }

    final void initializeLikeListAdapter() {
        int pageSize = getResources().getInteger(R.integer.feed_per_page_size);
        likeRequest = mContentService.getReactionForContent(StateManager.getSessionId(getActivity()), mContentId,
                StateManager.getCurrentProgramId(getActivity()),
                "like", null, String.valueOf(pageSize), (ReactionsResponse response) -> {
                    mViewBinder.swipeContainer.setRefreshing(false);
                    this.setupLikesListViewData(response);
                }, new ApiErrorListener() {
            @Override
            protected void handleNoNetwork(ApiErrorResponse errorResponse) {
                mViewBinder.swipeContainer.setRefreshing(false);
                EventBus.getDefault().post(new NoNetworkEvent());
            }

            @Override
            protected void handleTimeOut(ApiErrorResponse errorResponse) {
                // On timeout the list shows the error state, and the snackbar retry reruns this
                // whole first-page load.
                SnackBarUtils.showTimeoutSnackBar(LikesListFragment.this.getActivity(), () -> initializeLikeListAdapter());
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

    @Override
    public void onDetach() {
        // Finishes only the request held in likeRequest.
        ApiRequest.finishApiRequest(likeRequest);
        super.onDetach();
    }

    /**
     * The response must be non-null, since getReactions is called on it without a check. A
     * non-empty list replaces the adapter contents; an empty one shows the likes empty state.
     */
    private void setupLikesListViewData(ReactionsResponse response) {
        if (response.getReactions().size() > 0) {
            mLikeListAdapter.swapLikeItems(response.getReactions());
            mViewBinder.contentListMultistate.setViewState(SCMultiStateView.VIEW_STATE_CONTENT);
        } else {
            displayEmptyStateView(R.drawable.empty_state_likes, getString(R.string.no_likes),
                    this.getString(R.string.no_bookmarks_secondary));
        }
        // The total is sent as a string, for example a total of 42 becomes "42", and an empty
        // string is sent when there is no reaction info; the two trailing values are always -1.
        EventBus.getDefault().post(new ContentListUpdateEvent(response.getReactionInfo() != null
                ? response.getReactionInfo().getTotal() + "" : "", -1, -1));
    }
}
