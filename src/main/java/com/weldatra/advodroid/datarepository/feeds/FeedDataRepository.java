/*
 * Passes feed loading and per-item user actions to FeedDataSource, and passes building of paged
 * card lists to CardsModelFactory. The like, bookmark and share changes follow one pattern: read
 * every stored row for an item, change the rows in memory, then write them back in one update.
 * Work waits until a caller subscribes to the returned Completable, except in deleteFeed, which
 * subscribes on its own.
 */
package com.weldatra.advodroid.datarepository.feeds;

import android.arch.paging.DataSource;

import com.weldatra.advodroid.activityfeed.FeedModelConverter;
import com.weldatra.advodroid.activityfeed.cards.datamodels.base.BaseCardModel;
import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.datarepository.cardfactory.CardsModelFactory;
import com.weldatra.advodroid.datarepository.feeds.datasource.FeedDataSource;
import com.weldatra.advodroid.util.feed.FeedDataUtil;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.apache.commons.lang3.StringUtils;

@Singleton
public class FeedDataRepository implements FeedRepository {

    private final FeedDataSource feedsDataSource;
    private final CardsModelFactory cardsModelFactory;

    @Inject
    public FeedDataRepository(FeedDataSource feedsDataSource, CardsModelFactory cardsModelFactory) {
        this.feedsDataSource = feedsDataSource;
        this.cardsModelFactory = cardsModelFactory;
    }

    /**
     * A non-blank feed type always takes priority. With feedType "featured", the type path runs
     * whatever channelId holds. With feedType null or "  ", the channel path runs, even when
     * channelId is null.
     */
    @Override
    public Completable fetchFeed(String feedType, String channelId){
        if (StringUtils.isNotBlank(feedType)) {
            return feedsDataSource.fetchFeedItems(feedType);
        } else {
            return feedsDataSource.fetchFeedForChannel(channelId);
        }
    }

    /**
     * Uses the same choice as fetchFeed. A blank nextCursor makes the data source treat the call
     * as a first page and replace the cached rows.
     */
    @Override
    public Completable fetchNext(String feedType, String channelId, String nextCursor){
        if (StringUtils.isNotBlank(feedType)) {
            return feedsDataSource.fetchNext(feedType, nextCursor);
        } else {
            return feedsDataSource.fetchNextForChannel(channelId, nextCursor);
        }
    }

    @Override
    public Completable setLikeStatus(String feedItemId, boolean likeStatus) {
        // The read, edit and write run as one action on the io scheduler. Every row that shares
        // the item id gets the same value.
        return Completable.fromAction(() -> {
            List<Feed> feedList = feedsDataSource.getAllFeedByFeedItemId(feedItemId);
            for (Feed feed :feedList) {
                FeedDataUtil.setLiked(feed, likeStatus);
            }
            feedsDataSource.updateFeeds(feedList);
        }).subscribeOn(Schedulers.io());
    }

    @Override
    public Completable setBookmarkStatus(String feedItemId, boolean bookmarkStatus) {
        return Completable.fromAction(() -> {
            List<Feed> feedList = feedsDataSource.getAllFeedByFeedItemId(feedItemId);
            for (Feed feed :feedList) {
                // Likes go through FeedDataUtil, but the bookmark flag is set directly on each
                // row's attributes.
                feed.getAttributes().setIsBookmarked(bookmarkStatus);
            }
            feedsDataSource.updateFeeds(feedList);
        }).subscribeOn(Schedulers.io());
    }

    @Override
    public Completable setShareStatus(String feedItemId, String socialNetwork) {
        // No subscribeOn is set here, so the work runs on the thread that subscribes.
        return Completable.fromAction(() -> {
            List<Feed> feedList = feedsDataSource.getAllFeedByFeedItemId(feedItemId);
            for (Feed feed :feedList) {
                // An existing list gets the network added, even if it is already there. A row with
                // no list gets a new list that holds only this network.
                if (feed.getAttributes().getSharedToSocialNetworks() != null) {
                    feed.getAttributes().getSharedToSocialNetworks().add(socialNetwork);
                } else {
                    List<String> socialNetworks = Collections.singletonList(socialNetwork);
                    feed.getAttributes().setSharedToSocialNetworks(socialNetworks);
                }
            }
            feedsDataSource.updateFeeds(feedList);
        });
    }

    @Override
    public Completable deleteCachedFeed(String feedType) {
        // A null type clears the cached feeds of every type.
        return Completable.fromAction(() -> feedsDataSource.deleteCachedFeed(feedType)).subscribeOn(Schedulers.io());
    }

    @Override
    public DataSource.Factory<Integer, BaseCardModel> getCardsModelsFactory(String feedType, String channelId, FeedModelConverter feedModelConverter) {
        return cardsModelFactory.getCardsModelsFactory(feedType, channelId, feedModelConverter);
    }

    @Override
    public void deleteFeed(String id) {
        // Subscribes at once on the io scheduler, so this returns before the row is deleted and
        // gives the caller no completion or error signal.
        Completable.fromAction(() -> {
            feedsDataSource.deleteFeed(id);
        }).subscribeOn(Schedulers.io()).subscribe();
    }
}
