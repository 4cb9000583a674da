/*
 * Builds an OverFlowMenuDataModel from a feed item. A null feed yields an empty model. Otherwise
 * it copies the channel string and formats the publish date as an abbreviated month with the year.
 * It also stores the feed and its like and bookmark flags.
 */
package com.weldatra.advodroid.ui.common.overflowmenu.datamodelInitializers;

import android.text.format.DateUtils;

import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.ui.common.overflowmenu.datamodels.OverFlowMenuDataModel;
import com.weldatra.advodroid.util.Util;

import java.util.Date;

/**
 * Initializes OverFlowModel helps to seperate the model creation logic from the dialog itself
 */
public class OverFlowModelInitializer {

    public static OverFlowMenuDataModel initializeOverflowModel(Feed feedItem, String channels){
        OverFlowMenuDataModel mViewModel = new OverFlowMenuDataModel();

        if(feedItem != null)
        {
            mViewModel.setChannelsString(channels);

            if(feedItem.getPublishedAt() != null) {
                Date date = Util.parseDate(feedItem.getPublishedAt());
                // If the date fails to parse, the published date stays unset and the rest of the
                // model is still filled.
                if(date != null)
                {
                    mViewModel.setPublishedDate(DateUtils.formatDateTime(WeldaTraApplication.getInstance(),
                            date.getTime(), DateUtils.FORMAT_SHOW_YEAR |
                                    DateUtils.FORMAT_ABBREV_MONTH));
                }
            }

            mViewModel.mFeedItem = feedItem;
            // Assumes feedItem.getAttributes() is non-null whenever feedItem is.
            mViewModel.setIsLiked(feedItem.getAttributes().getIsLiked());
            mViewModel.setIsBookmarked(feedItem.getAttributes().getIsBookmarked());
        }
        return mViewModel;
    }
}
