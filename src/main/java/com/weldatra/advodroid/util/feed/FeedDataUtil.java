/*
 * Static helpers that prepare Feed models: reading a feed's like count, adjusting it when the like
 * state changes, and stamping every feed of a loaded list with cache, program, filter and key
 * fields. initializeFeeds changes the given feeds in place and returns the same list.
 */
package com.weldatra.advodroid.util.feed;

import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.api.model.feed.Feed;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class FeedDataUtil {

    public static int getReactionCount(Feed feed) {
        return (feed != null && feed.getReactionCounts() != null) ? feed.getReactionCounts().getLikes() : 0;
    }

    /**
     * The count moves one step from the value getReactionCount reads, so 4 becomes 5 on like and 3
     * on unlike. It is not held at zero. feed and its attributes must be non-null.
     */
    public static Feed setLiked(Feed feed, boolean isLiked) {
        feed.getAttributes().getReactionCounts()
                .setLikes(isLiked ? getReactionCount(feed) + 1 : getReactionCount(feed) - 1);
        feed.getAttributes().setIsLiked(isLiked);
        return feed;
    }

    public static List<Feed> initializeFeeds(List<Feed> feeds, boolean isFromCache, String filterType, String contentChannel) {

        // The program id is read once and shared by every feed in the list.
        final String programId = StateManager.getCurrentProgramId(WeldaTraApplication.getInstance());
        for (Feed feed : feeds) {
            feed.initializeFeedItem();
            feed.setCachedFeed(isFromCache);
            feed.setFeatured(feed.getIsCurrentlyFeatured());
            feed.setProgramId(programId);
            feed.setPublishedAt(feed.getAttributes().getPublishedAt());
            feed.setFilterType(filterType);
            feed.setFeedItemId(StringUtils.isNotBlank(
                    feed.getAttributes().getFeedItemId())?feed.getAttributes().getFeedItemId():feed.getId());
            feed.setContentChanel(contentChannel);
            // The key is filterType, or contentChannel when filterType is blank, then "_", then
            // the attributes' feedItemId or, if blank, the attributes' id. For example, filter
            // "top" with item id "42" gives "top_42".
            feed.setPrimaryKey(
                    String.format("%s_%s",
                            StringUtils.isNotBlank(filterType)?filterType:contentChannel,
                            StringUtils.isNotBlank(feed.getAttributes().getFeedItemId())?feed.getAttributes().getFeedItemId():feed.getAttributes().getId()));
        }
        return feeds;
    }
}
