/*
 * Gives callers channel data by combining ChannelDataSource, which reads and writes channels in
 * the local database and fetches them from the server, with CardsModelFactory for paged explore
 * cards. Channel lists fetched from the server are written into the database, and the LiveData
 * readers then see those local rows. Follow changes touch only the local row and shift its
 * follower count by one.
 */
package com.weldatra.advodroid.datarepository.channels;

import android.arch.lifecycle.LiveData;
import android.arch.paging.DataSource;

import com.weldatra.advodroid.api.model.ContentChannel;
import com.weldatra.advodroid.datarepository.cardfactory.CardsModelFactory;
import com.weldatra.advodroid.datarepository.channels.datasource.ChannelDataSource;
import com.weldatra.advodroid.explore.cards.datamodels.ExploreChannelCardModel;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.NoSuchElementException;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ChannelDataRepository implements ChannelRepository {
    private final ChannelDataSource mChannelDataSource;
    private final CardsModelFactory mCardsModelFactory;

    @Inject
    public ChannelDataRepository(ChannelDataSource channelRemoteDataSource,
                                 CardsModelFactory cardsModelFactory) {
        this.mChannelDataSource = channelRemoteDataSource;
        this.mCardsModelFactory = cardsModelFactory;
    }

    @Override
    public DataSource.Factory<Integer, ExploreChannelCardModel> getChannelsModelsFactory(String nextPageUrl) {
        return mCardsModelFactory.getChannelsModelsFactory(nextPageUrl);
    }

    /**
     * Subscribing blocks the subscribing thread until the remote list arrives and then stores it.
     * No scheduler is set here, so the caller picks the thread. An error from the remote Single is
     * rethrown by blockingGet and ends the Completable with that error.
     */
    @Override
    public Completable fetchChannels() {
        return Completable.fromAction(
                () -> {
                    List<ContentChannel> channels = mChannelDataSource.fetchChannels().blockingGet();
                    if (channels != null) {
                        mChannelDataSource.updateChannels(channels);
                    }
                }
        );
    }

    @Override
    public LiveData<ContentChannel> getChannelLiveData(String channelId) {
        return mChannelDataSource.getChannelLiveData(channelId);
    }

    /**
     * Only observeOn is applied, so the server result reaches downstream on the io scheduler; it
     * is not written to the database.
     */
    @Override
    public Single<ContentChannel> fetchChannelById(String channelId) {
        return mChannelDataSource.fetchChannelById(channelId)
                .observeOn(Schedulers.io());

    }

    /**
     * Runs setFollowStatus on the io scheduler and signals completion, or a NoSuchElementException
     * for an unknown channel, on the main thread.
     */
    @Override
    public Completable followChannel(String channelId, boolean followStatus) {
        return Completable.fromAction(
                () -> setFollowStatus(channelId, followStatus)
        ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public LiveData<List<ContentChannel>> getChannelsLiveData() {
        return mChannelDataSource.getChannelsLiveData();
    }

    /**
     * Reads the channel from the local database on the calling thread. For example, a follower
     * count of 10 becomes 11 when followStatus is true and 9 when it is false, whatever the
     * channel's earlier following flag was.
     */
    @Override
    public void setFollowStatus(String channelId, boolean followStatus) {
        ContentChannel contentChannel = mChannelDataSource.getChannelById(channelId);
        if (contentChannel == null) throw new NoSuchElementException();

        contentChannel.setFollowingChannel(followStatus);
        contentChannel.setFollowerCount(followStatus ? contentChannel.getFollowerCount() + 1 : contentChannel.getFollowerCount() - 1);

        mChannelDataSource.updateChannel(contentChannel);
    }
}
