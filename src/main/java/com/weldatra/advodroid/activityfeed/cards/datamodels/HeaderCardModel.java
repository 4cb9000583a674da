/*
 * Header entry in the feed list, with the fixed id CARD_HEADER_ID and no feed item behind it, so
 * getFeedItem always returns null.
 */
package com.weldatra.advodroid.activityfeed.cards.datamodels;

import com.weldatra.advodroid.activityfeed.cards.datamodels.base.BaseCardModel;
import com.weldatra.advodroid.api.model.feed.Feed;

public class HeaderCardModel extends BaseCardModel {

    public static final String CARD_HEADER_ID = "-16";

    @Override
    public String getCardId() {
        return CARD_HEADER_ID;
    }

    @Override
    public Feed getFeedItem() {
        return null;
    }
}
