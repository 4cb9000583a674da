/*
 * Puts channel access behind one object. Reads and writes go to the content channel DAO of the
 * local database, while fetchChannels and fetchChannelById pass through to
 * RemoteChannelDataSource. Remote results are handed back to the caller and are not stored here;
 * ChannelDataRepository calls updateChannels to keep them.
 */
package com.weldatra.advodroid.datarepository.channels.datasource;

import android.arch.lifecycle.LiveData;

import com.weldatra.advodroid.api.model.ContentChannel;
import com.weldatra.advodroid.dataprovider.ApplicationDataBase;

import io.reactivex.Single;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ChannelDataSource {
    private final ApplicationDataBase mDataBase;
    private final RemoteChannelDataSource mRemoteChannelDataSource;

    @Inject
    public ChannelDataSource(ApplicationDataBase applicationDataBase,
                             RemoteChannelDataSource remoteChannelDataSource) {
        this.mDataBase = applicationDataBase;
        this.mRemoteChannelDataSource = remoteChannelDataSource;
    }

    public Single<List<ContentChannel>> fetchChannels() {
        return mRemoteChannelDataSource.fetchChannels();
    }

    /**
     * Runs the DAO update synchronously on the calling thread.
     */
    public void updateChannel(ContentChannel channel) {
        mDataBase.contentChannelDao().update(channel);
    }

    public void updateChannels(List<ContentChannel> channels) {
        mDataBase.contentChannelDao().updateChannelsList(channels);
    }

    public LiveData<ContentChannel> getChannelLiveData(String channelId) {
        return mDataBase.contentChannelDao().getChannelLiveData(channelId);
    }

    /**
     * A synchronous lookup, unlike getChannelLiveData; ChannelDataRepository treats a null result
     * as a missing channel.
     */
    public ContentChannel getChannelById(String channelId) {
        return mDataBase.contentChannelDao().getContentChannel(channelId);
    }

    /**
     * Asks the server for one channel; the result is not saved locally.
     */
    public Single<ContentChannel> fetchChannelById(String channelId) {
        return mRemoteChannelDataSource.getChannelById(channelId);
    }

    public LiveData<List<ContentChannel>> getChannelsLiveData() {
        return mDataBase.contentChannelDao().getChannelsLiveData();
    }
}
