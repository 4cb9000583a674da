/*
 * Adapter for a horizontal carousel of channel cards. swapChannelList turns feeds into card
 * models, and positions are mapped so an optional header comes first and an optional footer last.
 * View types are layout resource ids passed to DataBoundViewHolder.create. Binding sets the card
 * and click handler on channel rows and the shared footer model on the footer row.
 */
package com.weldatra.advodroid.carouselcards;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.weldatra.advodroid.BR;
import com.weldatra.advodroid.ApplicationConstants;
import com.weldatra.advodroid.R;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.adapter.recycler.base.DataBoundViewHolder;
import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.carouselcards.cards.datamodels.CarouselFollowingSLFooterModel;
import com.weldatra.advodroid.carouselcards.cards.datamodels.CarouselPromotedChannelCard;
import com.weldatra.advodroid.ui.base.eventhandling.BaseArticleCardClickHandler;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Horizontal list of channel cards, with an optional leading header and a trailing "explore" footer.
 */
public class CarouselCardListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    // binding variable ids: 69 data, 73 card click handler

    @Inject
    CacheManager mCacheManager;

    private final String mProfileId;
    private final String mChannelId;
    private final boolean mShowHeader;
    private final boolean mShowFooter;
    private final ApplicationConstants.ShortListType mShortListType;
    private final String mLocation;
    private final BaseArticleCardClickHandler mClickHandler;
    /**
     * One footer model serves every footer row; it holds no per-row state.
     */
    private final CarouselFollowingSLFooterModel mFooterModel = new CarouselFollowingSLFooterModel();
    private final List<CarouselPromotedChannelCard> mCards = new ArrayList<>();

    public CarouselCardListAdapter(String profileId, String channelId, boolean showHeader, boolean showFooter,
                                   ApplicationConstants.ShortListType shortListType, String location,
                                   BaseArticleCardClickHandler clickHandler) {
        // Injection runs first, since createCard reads the cache manager.
        WeldaTraApplication.getInstance().component().inject(this);
        mProfileId = profileId;
        mChannelId = channelId;
        mShowHeader = showHeader;
        mShowFooter = showFooter;
        mShortListType = shortListType;
        mLocation = location;
        mClickHandler = clickHandler;
    }

    public void swapChannelList(List<Feed> channels) {
        mCards.clear();
        if (channels != null) {
            int position = 0;
            for (Feed channel : channels) {
                // The position is the index in the given list, not the adapter position, so the
                // first channel is 0 whether or not a header is shown.
                mCards.add(createCard(channel, position++));
            }
        }
        notifyDataSetChanged();
    }

    private CarouselPromotedChannelCard createCard(Feed feed, int position) {
        CarouselPromotedChannelCard card = new CarouselPromotedChannelCard();
        card.setFeedItem(feed);
        card.setTitleText(feed.getAttributes().getTitle());
        card.setFollowerCount(feed.getAttributes().getFollowerCount());
        // Follow status is read from the cache when the card is built.
        card.setFollowStatus(mCacheManager.isFollowingChannel(feed.getAttributes().getSubjectId()));
        card.setCardPosition(String.valueOf(position));
        card.setCardLocation(mLocation);
        card.setProfileId(mProfileId);
        card.setChannelId(mChannelId);
        return card;
    }

    @Override
    public int getItemViewType(int position) {
        // With 3 cards, a header and a footer there are 5 rows: row 0 is the header, rows 1 to 3
        // are cards and row 4 is the footer.
        if (mShowHeader && position == 0) {
            return R.layout.carousel_header_card;
        }
        if (mShowFooter && position == getItemCount() - 1) {
            return R.layout.carousel_following_footer_card;
        }
        return R.layout.promoted_channel_list_card;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return DataBoundViewHolder.create(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DataBoundViewHolder viewHolder = (DataBoundViewHolder) holder;
        int viewType = getItemViewType(position);
        if (viewType == R.layout.promoted_channel_list_card) {
            // The header shifts cards by one, so row 1 binds mCards[0]. Header rows get no
            // variables; only the pending bindings run for them.
            viewHolder.binding.setVariable(BR.data, mCards.get(mShowHeader ? position - 1 : position));
            viewHolder.binding.setVariable(BR.buttonHandler, mClickHandler);
        } else if (viewType == R.layout.carousel_following_footer_card) {
            viewHolder.binding.setVariable(BR.data, mFooterModel);
        }
        viewHolder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        // No cards means no rows at all, so a header or footer never shows on its own.
        if (mCards.isEmpty()) {
            return 0;
        }
        return mCards.size() + (mShowHeader ? 1 : 0) + (mShowFooter ? 1 : 0);
    }
}
