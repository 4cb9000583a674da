/*
 * Caches Feed rows grouped by filter name or by channel id, and picks which cached group to page
 * through. insertAndClearCache drops the old rows for each non-blank key before inserting the new
 * list. getFeedsDataSource reads by filter when one is given, otherwise by channel.
 */
package com.weldatra.advodroid.dataprovider.dao;

import android.arch.paging.DataSource;

import com.weldatra.advodroid.api.model.feed.Feed;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public abstract class FeedsDao implements BaseDao<Feed> {

    /**
     * Blank here means null, empty or whitespace only. When both keys are given, both deletes run
     * before the insert.
     */
    public void insertAndClearCache(List<Feed> feedList, String filterName, String channelId) {
        if (StringUtils.isNotBlank(channelId)) {
            deleteChannelsFeeds(channelId);
        }
        if (StringUtils.isNotBlank(filterName)) {
            deleteAllFeedByType(filterName);
        }
        insert(feedList);
    }

    public DataSource.Factory<Integer, Feed> getFeedsDataSource(String filterName, String channelId) {
        if (StringUtils.isNotBlank(filterName)) {
            return getFeedsForFilterDataSource(filterName);
        } else {
            return getFeedsForChannelDataSource(channelId);
        }
    }

    public abstract void deleteAllCachedFeeds();

    public abstract void deleteChannelsFeeds(String channelId);

    public abstract void deleteCachedFeeds(String type);

    public abstract DataSource.Factory<Integer, Feed> getFeedsForFilterDataSource(String categoryName);

    public abstract DataSource.Factory<Integer, Feed> getFeedsForChannelDataSource(String channelId);

    public abstract void deleteAllFeedByType(String categoryName);

    public abstract void deleteFeedById(String id);

    public abstract List<Feed> getAllFeedByFeedItemId(String feedItemId);

}
