/*
 * Room access to the content_channels table, plus updateChannelsList, which replaces the whole
 * stored list and works out each channel's new-content flag from the earlier rows. It reads the
 * old rows, empties the table, sets the flag on each incoming channel in place by matching ids,
 * then inserts the new list through BaseDao.
 */
package com.weldatra.advodroid.dataprovider.dao;

import android.annotation.SuppressLint;
import android.arch.lifecycle.LiveData;
import android.arch.paging.DataSource;
import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Transaction;

import com.weldatra.advodroid.api.model.ContentChannel;

import io.reactivex.Observable;
import io.reactivex.functions.Predicate;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

@Dao
public abstract class ContentChannelDao implements BaseDao<ContentChannel> {

    @Query("SELECT * from content_channels")
    public abstract LiveData<List<ContentChannel>> getChannelsLiveData();

    @Query("SELECT * from content_channels where id=?")
    public abstract ContentChannel getContentChannel(String channelId);

    @Query("SELECT * from content_channels where id=?")
    public abstract LiveData<ContentChannel> getChannelLiveData(String channelId);

    @Query("SELECT * from content_channels ORDER BY id DESC")
    public abstract DataSource.Factory<Integer, ContentChannel> getChannelsFactory(String criteria);

    @Query("SELECT * from content_channels ORDER BY new_content DESC")
    public abstract List<ContentChannel> getChannels();

    @Query("DELETE FROM content_channels")
    public abstract void clearTable();

    @SuppressLint("CheckResult")
    @Transaction
    public void updateChannelsList(final List<ContentChannel> newChannelList) {

        // The old rows must be read before clearTable, as they are the only source of the earlier
        // flags and times; the transaction keeps a later exception from leaving the table empty.
        final List<ContentChannel> oldChannelList = getChannels();

        clearTable();

        Observable<ContentChannel> newChannelObservable = Observable.fromIterable(newChannelList);

        newChannelObservable.blockingForEach(newChannel -> {
            if (oldChannelList.isEmpty()) {
                // First initialization
                newChannel.setNewContent(StringUtils.isNotBlank(newChannel.getLastContentPublisedAt()));
                return;
            }

            Predicate<ContentChannel> channelPredicate = oldChannel -> StringUtils.equals(newChannel.getId(), oldChannel.getId());

            // Linear search by id; firstElement().blockingGet() yields null when no old channel
            // matches.
            ContentChannel oldChannel = Observable.fromIterable(oldChannelList).filter(channelPredicate).firstElement().blockingGet();

            if (oldChannel == null) {
                newChannel.setNewContent(StringUtils.isNotBlank(newChannel.getLastContentPublisedAt()));
            } else {
                boolean oldNewContent = oldChannel.getNewContent();
                // A set flag stays set, and a changed publish time raises it; for example, old
                // time t1 with flag false and new time t2 gives true, while equal times keep the
                // old flag. Two null times count as equal.
                boolean newNewContent = !StringUtils.equals(newChannel.getLastContentPublisedAt(), oldChannel.getLastContentPublisedAt());
                newChannel.setNewContent(oldNewContent || newNewContent);
            }
        });

        insert(newChannelList);

    }

}
