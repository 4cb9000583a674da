/*
 * A feed list fragment for a single filter tab, built on BaseFeedsFragment with its own layout,
 * recycler setup and multi-state view. createFragment packs the filter, profile id and channel id
 * into the arguments. Once created, the fragment shows a join prompt to guest sessions, refreshes
 * from the server when an UpdateFeedEvent without the sync-programs flag arrives, and reports
 * loading and errors through the state view.
 */
package com.weldatra.advodroid.activityfeed.filters;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.weldatra.advodroid.R;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.activity.AssetsLoadingActivity;
import com.weldatra.advodroid.activityfeed.fragments.BaseFeedsFragment;
import com.weldatra.advodroid.analytics.tracking.FeedTrackEvent;
import com.weldatra.advodroid.api.model.FeedFilter;
import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.customviews.SCMultiStateView;
import com.weldatra.advodroid.databinding.FilteredFeedsFragmentViewModel;
import com.weldatra.advodroid.events.UpdateFeedEvent;
import com.weldatra.advodroid.ui.FeedLayoutManager;
import com.weldatra.advodroid.userprofile.SessionManager;
import com.weldatra.advodroid.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class FilteredFeedsFragment extends BaseFeedsFragment<FilteredFeedsFragmentViewModel> {
    @Override
    protected int getLayoutId() {
        return R.layout.filtered_feeds_fragment;
    }

    public static FilteredFeedsFragment createFragment(FeedFilter feedFilter, String profileId, String contentChannelId) {
        Bundle bundle = new Bundle();
        // The filter is stored under its class's simple name and the ids under "profile_id" and
        // "channel_id"; whatever reads these arguments has to use the same keys.
        bundle.putParcelable(FeedFilter.class.getSimpleName(), feedFilter);
        bundle.putString("profile_id", profileId);
        bundle.putString("channel_id", contentChannelId);
        final FilteredFeedsFragment feedsFragment = new FilteredFeedsFragment();
        feedsFragment.setArguments(bundle);
        return feedsFragment;
    }

    @Nullable
    @Override
    protected SwipeRefreshLayout getRefreshView() {
        // Returning null means this fragment supplies no swipe-to-refresh view.
        return null;
    }

    @Override
    protected void initData() {
    }

    /**
     * @return Returns the filter type
     */
    public String getFilterType() {
        // Null when no filter is set; this same value is returned by getCardLocation as the card
        // location.
        return mFeedFilter != null ? mFeedFilter.getType() : null;
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initJoinButton();
        // Registration here pairs with unregistration in onDestroyView; EventBus throws if the
        // same subscriber is registered twice without unregistering in between.
        EventBus.getDefault().register(this);
    }

    private void initJoinButton() {
        // Guests see the join banner, whose button opens asset loading for the current program id;
        // other sessions have the banner hidden.
        if (SessionManager.isSessionGuest(requireActivity())) {
            mViewBinder.joinNow.setVisibility(View.VISIBLE);
            mViewBinder.joinNowButton.setOnClickListener(view -> {
                String programId = StateManager.getCurrentProgramId(requireActivity());
                startActivity(AssetsLoadingActivity.createIntent(requireActivity(), programId));
            });
        } else {
            mViewBinder.joinNow.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initListView() {
        FeedLayoutManager layoutManager = new FeedLayoutManager(getActivity());
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(mViewBinder.include.feed.getContext(), DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.feed_divider));
        // Every list item gets a vertical divider drawn with the feed_divider drawable.
        mViewBinder.include.feed.addItemDecoration(dividerItemDecoration);
        mViewBinder.include.feed.setLayoutManager(layoutManager);
    }

    @Override
    protected RecyclerView getListView() {
        return mViewBinder.include.feed;
    }

    @Override
    public void onLoadError(String errorMessage) {
        // The errorMessage argument is not shown: a fixed string resource is toasted and the state
        // view switches to its error state.
        ToastUtil.show(R.string.api_404_error);
        mViewBinder.include.multiState.setViewState(SCMultiStateView.VIEW_STATE_ERROR);
    }

    @Override
    public void displayProgress() {
        mViewBinder.include.multiState.setViewState(SCMultiStateView.VIEW_STATE_LOADING);
    }

    /**
     * Passes the bound view on to the visibility tracker, if there is one.
     * @param view     view that has been bound to its content
     * @param minVisiblePercent minimum percentage of the view that has to be visible
     * @param feedId id of the feed item
     * @param trackEvent track event of the card
     * @param feed feed item object
     */
    @Override
    public void addView(View view, int minVisiblePercent, String feedId,
                        FeedTrackEvent trackEvent, Feed feed) {
        // Views are registered for impression tracking only when a tracker exists; otherwise the
        // call does nothing.
        if (mVisibilityTracker != null) {
            mVisibilityTracker.addView(view, minVisiblePercent, feedId, trackEvent, feed);
        }
    }

    @Override
    protected String getCardLocation() {
        return getFilterType();
    }

    @Override
    public SCMultiStateView getStateView() {
        return mViewBinder.include.multiState;
    }

    public void refreshFeeds() {
        mFeedsLoadingManager.fetchFeedFromServer();
    }

    @Override
    public void onDestroyView() {
        // Unregistering before the superclass tears down the view stops events from reaching this
        // fragment while its views go away.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Subscribe
    public void onEvent(UpdateFeedEvent event) {
        // Events flagged to sync programs are ignored here; any other update triggers a server
        // fetch.
        if (!event.getsyncPrograms()) {
            refreshFeeds();
        }
    }
}
