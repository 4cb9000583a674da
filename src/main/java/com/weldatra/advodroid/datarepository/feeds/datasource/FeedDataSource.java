/*
 * Loads feed pages from RemoteFeedDataSource into the local database, and provides the database
 * reads, updates and deletes that the repository uses. Each fetch blocks on the remote Single
 * inside a Completable and then saves the page. A page without a cursor replaces the cached rows
 * for its feed type or channel; a page with a cursor is added to them. No fetch Completable sets a
 * scheduler, so the thread that subscribes does the blocking.
 */
package com.weldatra.advodroid.datarepository.feeds.datasource;

import com.weldatra.advodroid.api.model.ContentChannel;
import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.dataprovider.ApplicationDataBase;
import com.weldatra.advodroid.util.feed.FeedDataUtil;

import io.reactivex.Completable;

import java.util.List;
import java.util.NoSuchElementException;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.apache.commons.lang3.StringUtils;

@Singleton
public class FeedDataSource {

    private final ApplicationDataBase database;
    private final RemoteFeedDataSource remoteFeedsDataSource;

    @Inject
    public FeedDataSource(ApplicationDataBase database,
                          RemoteFeedDataSource remoteFeedsDataSource) {
        this.database = database;
        this.remoteFeedsDataSource = remoteFeedsDataSource;
    }

    public Completable fetchFeed(String feedType, String cursor){
        return Completable.fromAction(() -> {
            List<Feed> feeds = remoteFeedsDataSource
                    .fetchFeedItems(feedType, null, null, cursor)
                    .blockingGet();
            if( feeds == null || feeds.isEmpty())
                throw new NoSuchElementException(); // no more items on the server this is how you will know for paging you reached end
            // Example: a null cursor gives insert false, so this page replaces the cache for
            // feedType. A cursor of "abc" gives insert true, and the page is added to the rows
            // already cached.
            boolean insert = StringUtils.isNotBlank(cursor);
            saveFeeds(FeedDataUtil.initializeFeeds(feeds,insert, feedType, null), insert, feedType, null);
        });
    }

    public Completable fetchFeedItems(String feedType){
        return fetchFeed(feedType, null);
    }

    public Completable fetchNext(String feedType, String nextCursor){
        return fetchFeed(feedType, nextCursor);
    }

    /**
     * insert true adds the rows. insert false goes through insertAndClearCache with the feed type
     * and channel id; in this class one of those two is null on every call.
     */
    public void saveFeeds(List<Feed> feeds, boolean insert, String feedType, String channelId) {
        if(insert) {
            database.feedsDao().insert(feeds);
        } else {
            database.feedsDao().insertAndClearCache(feeds, feedType, channelId);
        }
    }

    public void deleteCachedFeed(String feedType) {
        // Null deletes the cached feeds of every type. Any non-null value, including an empty
        // string, deletes only that type.
        if (feedType != null) {
            database.feedsDao().deleteCachedFeeds(feedType);
        } else {
            database.feedsDao().deleteAllCachedFeeds();
        }
    }

    public List<Feed> getAllFeedByFeedItemId(String feedItemId) {
        return database.feedsDao().getAllFeedByFeedItemId(feedItemId);
    }

    public void updateFeeds(List<Feed> feedsList) {
        database.feedsDao().update(feedsList);
    }

    public Completable fetchFeedForChannel(String channelId) {
        return Completable.fromAction(() -> {
            List<Feed> feeds = remoteFeedsDataSource
                    .fetchFeedItems(null, channelId, null, null).blockingGet();
            if (feeds == null || feeds.isEmpty())
                throw new NoSuchElementException();
            // The first channel page always replaces that channel's cache. Once it is saved, the
            // stored channel, if one exists, has its new-content flag cleared.
            saveFeeds(FeedDataUtil.initializeFeeds(feeds, false, null, channelId), false, null, channelId);
            ContentChannel contentChannel = database.contentChannelDao().getContentChannel(channelId);
            if (contentChannel != null) {
                contentChannel.setNewContent(false);
                database.contentChannelDao().update(contentChannel);
            }
        });
    }

    public Completable fetchNextForChannel(String channelId, String nextCursor){
        return Completable.fromAction(() -> {
        List<Feed> feeds = remoteFeedsDataSource
                    .fetchFeedItems(null, channelId, null, nextCursor).blockingGet();
            // Only a null page stops early, and it completes without error. An empty page still
            // goes on to saveFeeds.
            if( feeds == null )
                return;
            boolean insert = StringUtils.isNotBlank(nextCursor);
            saveFeeds(FeedDataUtil.initializeFeeds(feeds, insert, null, channelId), insert, null, channelId);
        });
    }

    public void deleteFeed(String id) {
        database.feedsDao().deleteFeedById(id);
    }
}
