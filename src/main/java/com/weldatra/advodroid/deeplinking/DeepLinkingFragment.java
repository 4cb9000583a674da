/*
 * Loads a single feed item into the feed list inherited from FeedFragment, either by feed item id
 * or by content id. loadFeed marks the list as loading and as the last page, calls the service and
 * passes the response items to displayFeed. A failure clears the loading state and shows the error
 * view only when nothing is displayed yet. A no-network failure also posts a NoNetworkEvent, which
 * DeepLinkingActivity shows as a snackbar while resumed.
 */
package com.weldatra.advodroid.deeplinking;

import android.os.Bundle;

import com.android.volley.Response;
import com.weldatra.advodroid.customviews.SCMultiStateView;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.activityfeed.fragments.FeedFragment;
import com.weldatra.advodroid.api.base.ApiErrorListener;
import com.weldatra.advodroid.api.base.ApiErrorResponse;
import com.weldatra.advodroid.api.model.FeedResponse;
import com.weldatra.advodroid.api.services.FeedActivityService;
import com.weldatra.advodroid.events.NoNetworkEvent;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;

/**
 * Shows the one feed item a link points at, as a card.
 * Arguments: "feed_id" (GET v2/feed/{id}) or "content_id" (GET v2/feed/{id}/show_contents).
 */
public class DeepLinkingFragment extends FeedFragment {

    @Inject
    FeedActivityService mFeedActivityService;

    /**
     * Only one of the two ids is used; when both are set and the feed item id is non-blank, the
     * feed item id wins.
     */
    private String mFeedItemId;
    private String mContentId;

    public static DeepLinkingFragment newInstance(String feedItemId, String contentId) {
        DeepLinkingFragment fragment = new DeepLinkingFragment();
        Bundle bundle = new Bundle();
        bundle.putString("feed_id", feedItemId);
        bundle.putString("content_id", contentId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WeldaTraApplication.get(getActivity()).component().inject(this);
        // Without arguments both ids stay null.
        if (getArguments() != null) {
            mFeedItemId = getArguments().getString("feed_id");
            mContentId = getArguments().getString("content_id");
        }
    }

    @Override
    protected String getLocation() {
        return "deeplink";
    }

    @Override
    protected void loadFeed() {
        // The loading flag is cleared in the success listener and in onLoadFailed, on either
        // outcome.
        mIsLoading = true;
        // a single item: no further pages
        mIsLastPage = true;

        Response.Listener<FeedResponse> listener = response -> {
            mIsLoading = false;
            // A null binder means the view is gone; the response is dropped after the loading flag
            // is cleared.
            if (mViewBinder == null) {
                return;
            }
            mViewBinder.swipeContainer.setRefreshing(false);
            displayFeed(response.getFeedItems());
        };
        ApiErrorListener errorListener = new ApiErrorListener() {
            @Override
            protected void handleNoNetwork(ApiErrorResponse error) {
                super.handleNoNetwork(error);
                onLoadFailed();
                // The event is posted after the UI reset, so the activity's snackbar appears
                // alongside the error state.
                EventBus.getDefault().post(new NoNetworkEvent());
            }

            @Override
            protected void handleTimeOut(ApiErrorResponse error) {
                super.handleTimeOut(error);
                onLoadFailed();
            }

            @Override
            protected void handleServerError(ApiErrorResponse error) {
                super.handleServerError(error);
                onLoadFailed();
            }
        };

        String sessionId = StateManager.getSessionId(getActivity());
        String programId = StateManager.getCurrentProgramId(getActivity());
        // A non-blank feed item id selects fetchFeedItem; otherwise the content id is used. For
        // example, DeepLinkingSingleFeedItemActivity passes a null feed item id, so it takes the
        // content path.
        if (StringUtils.isNotBlank(mFeedItemId)) {
            mFeedActivityService.fetchFeedItem(mFeedItemId, sessionId, programId, listener, errorListener);
        } else {
            mFeedActivityService.fetchFeedItemUsingContentId(mContentId, sessionId, programId, listener, errorListener);
        }
    }

    private void onLoadFailed() {
        mIsLoading = false;
        if (mViewBinder == null) {
            return;
        }
        mViewBinder.swipeContainer.setRefreshing(false);
        // On a failed refresh, items already shown stay; the error state is used only when the
        // adapter is empty.
        if (mFeedAdapter.getItemCount() == 0) {
            mViewBinder.multiState.setViewState(SCMultiStateView.VIEW_STATE_ERROR);
        }
    }
}
