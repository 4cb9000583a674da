/*
 * Tells the paging diff which feed cards are the same card, whether a card's content changed, and
 * what kind of change it was. Cards match by card id. Their content matches only if a fixed set of
 * feed-item attributes and the social-share flag are all equal. A change that keeps the same
 * updatedAt is reported with the REACTION payload.
 */
package com.weldatra.advodroid.activityfeed.paginFeeds;

import android.support.v7.util.DiffUtil;

import com.weldatra.advodroid.activityfeed.cards.datamodels.base.BaseCardModel;

import java.util.Objects;

class DiffCallbackBaseCardModel extends DiffUtil.ItemCallback<BaseCardModel> {
	public static final Object CONTENT = new Object();
	public static final Object REACTION = new Object();

	@Override
	public boolean areItemsTheSame(BaseCardModel oldItem, BaseCardModel newItem) {
		// Objects.equals treats two null ids as equal, so two cards without ids count as the same
		// item.
		return Objects.equals(oldItem.getCardId(), newItem.getCardId());
	}

	@Override
	public boolean areContentsTheSame(BaseCardModel oldItem, BaseCardModel newItem) {
		// Content is equal only if every compared value is equal. For example, a rise in likes
		// from 4 to 5 alone makes this false, and the card is re-bound.
		return Objects.equals(oldItem.getFeedItem().getAttributes().isCacheChanged(), newItem.getFeedItem().getAttributes().isCacheChanged())
				&& Objects.equals(oldItem.getFeedItem().getAttributes().getUpdatedAt(), newItem.getFeedItem().getAttributes().getUpdatedAt())
				&& Objects.equals(oldItem.getFeedItem().getAttributes().getIsBookmarked(), newItem.getFeedItem().getAttributes().getIsBookmarked())
				&& Objects.equals(oldItem.getFeedItem().getAttributes().getFollowerCount(), newItem.getFeedItem().getAttributes().getFollowerCount())
				&& Objects.equals(oldItem.getFeedItem().getAttributes().getFollowerCount(), newItem.getFeedItem().getAttributes().getFollowerCount())
				&& Objects.equals(oldItem.getFeedItem().getAttributes().getIsLiked(), newItem.getFeedItem().getAttributes().getIsLiked())
				&& Objects.equals(oldItem.getFeedItem().getAttributes().getLikes(), newItem.getFeedItem().getAttributes().getLikes())
				&& Objects.equals(oldItem.getFeedItem().getAttributes().getCommentCount(), newItem.getFeedItem().getAttributes().getCommentCount())
		&& Objects.equals(oldItem.getFeedItem().isSharedToSocialNetworks(), newItem.getFeedItem().isSharedToSocialNetworks());
	}

	@Override
	public Object getChangePayload(BaseCardModel oldItem, BaseCardModel newItem) {
		// This runs only for cards that match by id but differ in content. If updatedAt is
		// unchanged, the difference lies in reaction-type fields such as likes, bookmarks or
		// counts. Returning REACTION then makes bindItem in MultiTypeDataBoundPagingAdapter skip
		// setting the item variable again. Otherwise the default, null, leads to a full re-bind.
		boolean sameUpdatedAt = Objects.equals(oldItem.getFeedItem().getAttributes().getUpdatedAt(), newItem.getFeedItem().getAttributes().getUpdatedAt());
		if(sameUpdatedAt){
			return REACTION;
		}
		return super.getChangePayload(oldItem, newItem);
	}
}
