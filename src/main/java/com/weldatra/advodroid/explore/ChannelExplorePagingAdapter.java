/*
 * Binds paged explore channel cards to a single card layout. The base adapter binds each item,
 * then this adapter adds the shared click handler and the row position to the same binding.
 */
package com.weldatra.advodroid.explore;

import android.databinding.ViewDataBinding;
import android.support.v7.util.DiffUtil;

import com.weldatra.advodroid.BR;
import com.weldatra.advodroid.R;
import com.weldatra.advodroid.activityfeed.paginFeeds.MultiTypeDataBoundPagingAdapter;
import com.weldatra.advodroid.adapter.recycler.base.DataBoundViewHolder;
import com.weldatra.advodroid.explore.cards.datamodels.ExploreChannelCardModel;

import java.util.List;

public class ChannelExplorePagingAdapter extends MultiTypeDataBoundPagingAdapter<ExploreChannelCardModel, ViewDataBinding> {

    /**
     * One callback instance serves every adapter. It matches items by channel id and counts them
     * unchanged only when the last-published time, follow status, follower count and new-content
     * flag are all equal.
     */
    private static final DiffUtil.ItemCallback<ExploreChannelCardModel> DIFF_CALLBACK = new DiffCallbackExploreChannelCardModel();

    private ChannelsClickListener mButtonHandler;


    public ChannelExplorePagingAdapter(ChannelsClickListener buttonHandler) {
        super(DIFF_CALLBACK);
        mButtonHandler = buttonHandler;
    }

    @Override
    protected void bindItem(DataBoundViewHolder holder, int position, List changePayload) {
        // The base bind runs first, so the item is already set before the two extra variables.
        super.bindItem(holder, position, changePayload);
        // binding variable ids: button handler and position
        holder.binding.setVariable(BR.buttonHandler, mButtonHandler);
        holder.binding.setVariable(BR.position, position);
    }

    @Override
    public int getItemLayoutId(int position) {
        // Every position returns the same layout, so all rows share one view type.
        return R.layout.channel_explore_card;
    }
}
