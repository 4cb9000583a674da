/*
 * Gson model of one page of feed items plus its meta block; process() then prepares each parsed
 * item by calling initializeFeedItem on it.
 */
package com.weldatra.advodroid.api.model;

import com.google.gson.annotations.SerializedName;
import com.weldatra.advodroid.api.base.Processable;
import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.api.model.feed.Meta;

import java.util.List;

public class FeedResponse implements Processable
{

    /**
     * feed[] may also arrive as submissions[] or contents[]
     * */

    @SerializedName(value = "feed", alternate = {"contents", "submissions"})
    private List<Feed> feedItems = null;


    @SerializedName("meta")
    private Meta meta;

    public List<Feed> getFeedItems() {
        return feedItems;
    }

    public void setFeedItems(List<Feed> feedItems) {
        this.feedItems = feedItems;
    }

    public Meta getMeta() {
        return meta;
    }

    public void setMeta(Meta meta) {
        this.meta = meta;
    }

    @Override
    public void process() {
        // A null or empty list is skipped, so calling process() on a reply with no items does
        // nothing.
        if(feedItems != null && !feedItems.isEmpty())
        for(Feed feed : feedItems)
            feed.initializeFeedItem();
    }

    /**
     * An empty list still counts as valid; only a null list makes this false.
     */
    public boolean isValidFeedResponse() {
        return feedItems != null;
    }
}
