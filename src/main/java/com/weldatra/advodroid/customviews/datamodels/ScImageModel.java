/*
 * Data-binding model holding one feed item; setFeedItem stores it without notifying bound
 * observers.
 */
package com.weldatra.advodroid.customviews.datamodels;

import android.databinding.BaseObservable;

import com.weldatra.advodroid.api.model.feed.Feed;

public class ScImageModel extends BaseObservable {

    public Feed mFeedItem;

    public void setFeedItem(Feed feedItem) {
        mFeedItem = feedItem;
    }
}
