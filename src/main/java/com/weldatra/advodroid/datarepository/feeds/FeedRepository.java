/*
 * Declares feed loading, paging, cache clearing and row deletion on top of the like, bookmark and
 * share actions from FeedsActionRepository.
 */
package com.weldatra.advodroid.datarepository.feeds;

import android.arch.paging.DataSource;

import com.weldatra.advodroid.activityfeed.FeedModelConverter;
import com.weldatra.advodroid.activityfeed.cards.datamodels.base.BaseCardModel;

import io.reactivex.Completable;

public interface FeedRepository extends FeedsActionRepository{
    Completable fetchFeed(String feedType, String channelId);
    Completable fetchNext(String feedType, String channelId, String nextCursor);
    DataSource.Factory<Integer, BaseCardModel> getCardsModelsFactory(String feedType, String channelId, FeedModelConverter feedModelConverter);
    Completable deleteCachedFeed(String feedType);
    /**
     * The only operation here that returns nothing to subscribe to.
     */
    void deleteFeed(String id);
}
