/*
 * Supplies the channel-specific parts of a feed screen built on BaseFeedsFragment. These are the
 * layout, the list, refresh and state views found in that layout, and a vertical divider-decorated
 * list. It also passes "channel" as the card location. initData and onSelectionChanged are left
 * empty, so this class adds no data loading or selection handling of its own.
 */
package com.weldatra.advodroid.channeldetails.fragments;

import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.RecyclerView;

import com.weldatra.advodroid.R;
import com.weldatra.advodroid.activityfeed.fragments.BaseFeedsFragment;
import com.weldatra.advodroid.customviews.SCMultiStateView;
import com.weldatra.advodroid.databinding.ChannelsFeedsFragmentViewModel;
import com.weldatra.advodroid.ui.FeedLayoutManager;

public class ChannelFeedFragment extends BaseFeedsFragment<ChannelsFeedsFragmentViewModel> {

    @Override
    public SCMultiStateView getStateView() {
        // The state view, list and refresh container are all looked up through the binding. The
        // layout from getLayoutId must therefore define include.multiState, include.feed and
        // swipeContainer.
        return mViewBinder.include.multiState;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListView() {
        FeedLayoutManager layoutManager = new FeedLayoutManager(getActivity());
        // The divider takes its drawable from R.drawable.feed_divider and is added before the
        // FeedLayoutManager is attached.
        DividerItemDecoration itemDecoration = new DividerItemDecoration(mViewBinder.include.feed.getContext(), DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.feed_divider));
        mViewBinder.include.feed.addItemDecoration(itemDecoration);
        mViewBinder.include.feed.setLayoutManager(layoutManager);
    }

    @Override
    protected RecyclerView getListView() {
        return mViewBinder.include.feed;
    }

    @Override
    protected SwipeRefreshLayout getRefreshView() {
        return mViewBinder.swipeContainer;
    }

    @Override
    protected String getCardLocation() {
        // This fixed string is what the base fragment receives as the card location for cards
        // shown in this feed.
        return "channel";
    }

    @Override
    public void onSelectionChanged(int position) {

    }


    @Override
    protected int getLayoutId() {
        return R.layout.channels_feeds_fragment;
    }
}
