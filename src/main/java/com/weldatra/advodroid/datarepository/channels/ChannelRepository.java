/*
 * Declares the channel operations open to callers: paged explore card factories, LiveData views of
 * stored channels, remote fetches and follow changes.
 */
package com.weldatra.advodroid.datarepository.channels;

import android.arch.lifecycle.LiveData;
import android.arch.paging.DataSource;

import com.weldatra.advodroid.api.model.ContentChannel;
import com.weldatra.advodroid.explore.cards.datamodels.ExploreChannelCardModel;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

public interface ChannelRepository {
     DataSource.Factory<Integer, ExploreChannelCardModel> getChannelsModelsFactory(String nextPageUrl);
     Completable fetchChannels();
     LiveData<ContentChannel> getChannelLiveData(String channelId);
     Single<ContentChannel> fetchChannelById(String channelId);
     /**
      * The asynchronous form of setFollowStatus, which in ChannelDataRepository runs synchronously
      * and throws if the channel is not stored.
      */
     Completable followChannel(String channelId, boolean followStatus);
     LiveData<List<ContentChannel>> getChannelsLiveData();
     void setFollowStatus(String channelId, boolean followStatus);
}
