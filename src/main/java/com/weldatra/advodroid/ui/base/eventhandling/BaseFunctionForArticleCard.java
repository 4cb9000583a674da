/*
 * Read and refresh contract for a card list: lookup by position or by feed item id, where -1 means
 * not found, plus list metadata and change notifications.
 */
package com.weldatra.advodroid.ui.base.eventhandling;

import com.weldatra.advodroid.activityfeed.cards.datamodels.base.BaseCardModel;

public interface BaseFunctionForArticleCard {
    BaseCardModel getItem(int position);
    int getItemCount();
    String getChannelId();
    String getUserId();
    int getFeedItemPositionFromId(String feedItemId);
    String getLocation();
    void notifyDataSetChanged();
    void notifyItemChanged(int pos);
}
