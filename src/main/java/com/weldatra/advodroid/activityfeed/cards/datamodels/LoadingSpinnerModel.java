/*
 * Loading-spinner entry in the feed list, with the fixed id LOADING_SPINNER_ID and no feed item
 * behind it, so getFeedItem always returns null.
 */
package com.weldatra.advodroid.activityfeed.cards.datamodels;

import com.weldatra.advodroid.activityfeed.cards.datamodels.base.BaseCardModel;
import com.weldatra.advodroid.api.model.feed.Feed;

public class LoadingSpinnerModel extends BaseCardModel {

    public static final String LOADING_SPINNER_ID = "-9";

    @Override
    public String getCardId() {
        return LOADING_SPINNER_ID;
    }

    @Override
    public Feed getFeedItem() {
        return null;
    }
}
