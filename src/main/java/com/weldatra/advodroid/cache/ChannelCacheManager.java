/*
 * Keeps an in-memory map from channel id to ContentChannel, mirroring the channel list that
 * ChannelRepository exposes as LiveData. The constructor first attaches an observer for the
 * process lifetime and then starts a fetch on the io scheduler; the fetch result itself is
 * ignored, and the map is rebuilt only when the LiveData emits. Readers look channels up by id or
 * take a filtered list, and clearCache cancels pending fetches and empties the map until the next
 * emission.
 */
package com.weldatra.advodroid.cache;

import android.arch.lifecycle.ProcessLifecycleOwner;
import android.content.Context;

import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.api.model.ContentChannel;
import com.weldatra.advodroid.datarepository.channels.ChannelRepository;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import timber.log.Timber;

/**
 * See CacheManager class for more details
 */

@Singleton
public class ChannelCacheManager implements CacheListener {


    private ChannelRepository mChannelRepository;
    /**
     * Keyed by channel id in the order the repository listed the channels; entries with id "0" are
     * never stored.
     */
    private Map<String, ContentChannel> mContentChannels = new LinkedHashMap<>();
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    private Context mContext;

    @Inject
    protected ChannelCacheManager(Context context,
                                  ChannelRepository channelRepository) {

        mContext = context.getApplicationContext();
        mChannelRepository = channelRepository;
        initChannelsObserver();
        refreshChannelCache();
    }

    //Primary method for observing the channels table.
    //Whenever the channels LiveData changes, the channel cache is rebuilt from it.
    private void initChannelsObserver() {
        mChannelRepository.getChannelsLiveData()
                .observe(ProcessLifecycleOwner.get(), contentChannels -> {
                    if (contentChannels == null) return;
                    // A fresh map is filled and then assigned, so the old map stays untouched
                    // while the new one is built. With duplicate ids the later channel replaces
                    // the earlier but keeps its position, e.g. [a, b, a'] gives {a: a', b}.
                    Map<String, ContentChannel> contentChannelLinkedHashMap = new LinkedHashMap<>();
                    for (ContentChannel c : contentChannels) {
                        if (c.getId().equals("0")) continue;
                        contentChannelLinkedHashMap.put(c.getId(), c);
                    }
                    mContentChannels = contentChannelLinkedHashMap;

                });
    }

    //Fire and forget: the result is picked up by the channels LiveData observer.
    private void refreshChannelCache() {
        mCompositeDisposable.add(
                mChannelRepository.fetchChannels()
                        .subscribeOn(Schedulers.io())
                        .subscribe(() -> { }, error -> Timber.w(error, "Channel fetch failed"))
        );
    }

    @Override
    public void clearCache() {
        // clear() cancels in-flight fetches but, unlike dispose(), still lets later subscriptions
        // be added.
        mCompositeDisposable.clear();
        mContentChannels.clear();
    }

    public synchronized ContentChannel getChannelForChannelId(String channelId) {
        // A null id returns null instead of reaching the map.
        if (channelId == null) return null;
        return mContentChannels.get(channelId);
    }

    public List<ContentChannel> getAllChannels() {

        List<ContentChannel> contentChannels = new ArrayList<>();
        // The home channel and id "0" are left out; the result is a new list in map order, so
        // callers may change it without touching the cache.
        String homeChannelId = StateManager.getHomeChannelId(WeldaTraApplication.getInstance());

        for (ContentChannel channel : mContentChannels.values()) {
            if (channel.getId().equals(homeChannelId) ||
                    channel.getId().equals("0")) {
                continue;
            }
            contentChannels.add(channel);
        }
        return contentChannels;
    }
}
