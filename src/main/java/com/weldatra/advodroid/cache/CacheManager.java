/*
 * Central holder for the app's cache components, reached either through injection or through the
 * static getInstance() reference that the constructor sets. The constructor receives the profile,
 * channel and job managers and the event cache, creates the user-data and visible-feed managers
 * itself, and registers the profile and channel managers as CacheListeners. Most accessors forward
 * to one sub-manager and fall back to false, an empty string or null when that manager is absent.
 * On the process ON_DESTROY event it asks every registered listener to clear, then drops the
 * static reference.
 */
package com.weldatra.advodroid.cache;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.OnLifecycleEvent;
import android.arch.lifecycle.ProcessLifecycleOwner;
import android.content.Context;
import android.os.Bundle;

import com.weldatra.advodroid.userprofile.ProfileData;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * This is the global cache that manages all caches.
 * It is a container for other cache classes and provides a common
 * interface for clearing all caches.
 */

@Singleton
public class CacheManager implements LifecycleObserver, Cache {

    /**
     * Set by each constructor run and reset to null in onDestroy, so getInstance() returns null
     * before the first construction and after destruction.
     */
    private static CacheManager mInstance;
    private ProfileDataCacheManager mProfileDataCacheManager;
    private UserDataCacheManager mUserDataCacheManager;
    private ChannelCacheManager mChannelManager;
    private VisibleCacheManager mVisibleCacheManager;
    private JobCacheManager mJobCacheManager;
    private ExecutorService mBackgroundPool;
    /**
     * Holds only the profile and channel managers, so cleareAllCache does not touch the user-data,
     * visible, job or event caches.
     */
    private List<CacheListener> mCacheListenerList;
    private Context mContext;
    private EventCache eventCache;


    /**
     * Initialize all cache managers
     */
    @Inject
    public CacheManager(Context context,
                        ProfileDataCacheManager profileDataCacheManager,
                        ChannelCacheManager channelCacheManager,
                        JobCacheManager jobCacheManager,
                        EventCache eventCache) {
        this.eventCache = eventCache;
        mCacheListenerList = new ArrayList<>();
        mContext = context.getApplicationContext();
        mBackgroundPool = Executors.newCachedThreadPool();

        mProfileDataCacheManager = profileDataCacheManager;
        mCacheListenerList.add(mProfileDataCacheManager);

        // Built here with the application context rather than injected, and not added to the
        // listener list.
        mUserDataCacheManager = new UserDataCacheManager(mContext);

        mChannelManager = channelCacheManager;
        mCacheListenerList.add(mChannelManager);

        mVisibleCacheManager = new VisibleCacheManager();

        mJobCacheManager = jobCacheManager;

        // Keep a reference to this instance for static access through getInstance().
        mInstance = this;

        // Observing the process lifecycle is what routes ON_DESTROY to onDestroy below.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    public static CacheManager getInstance() {
        return mInstance;
    }

    public boolean isFollowingChannel(String channelId) {
        if (mChannelManager == null) return false;
        // An unknown id yields false rather than a null dereference; the channel is looked up
        // twice.
        return mChannelManager.getChannelForChannelId(channelId) != null ?
                mChannelManager.getChannelForChannelId(channelId).getIsFollowingChannel() : false;
    }

    public String getChannelName(String channelId) {
        if (mChannelManager == null) return "";
        // Example: a null id, or an id missing from the channel map, gives "" rather than null.
        return mChannelManager.getChannelForChannelId(channelId) == null ? "" :
                mChannelManager.getChannelForChannelId(channelId).getName();
    }

    public String getRestoreFeedId() {
        if (mUserDataCacheManager == null) return null;
        return mUserDataCacheManager.getRestoreFeedId();
    }

    public void setRestoreFeedId(String feedId) {
        if (mUserDataCacheManager != null) mUserDataCacheManager.setRestoreFeedId(feedId);
    }

    public String getDeferredDeeplink() {
        if (mUserDataCacheManager == null) return null;
        return mUserDataCacheManager.getDeferredDeeplink();
    }

    public void setDeferredDeeplink(String data) {
        if (mUserDataCacheManager != null) mUserDataCacheManager.setDeferredDeeplink(data);
    }

    public Bundle getShareableExtra() {
        if (mUserDataCacheManager == null) return null;
        return mUserDataCacheManager.getShareableExtra();
    }

    public void setShareableExtra(Bundle bundle, String intentType) {
        if (mUserDataCacheManager != null) {
            mUserDataCacheManager.setShareableExtra(bundle, intentType);
        }
    }

    public void clearShareableExtra() {
        if (mUserDataCacheManager != null) {
            mUserDataCacheManager.clearShareableExtra();
        }
    }

    public ProfileData getProfileData() {
        // Returns the profile manager's copy of the profile, or null when the manager or the
        // profile is absent.
        return mProfileDataCacheManager != null ? mProfileDataCacheManager.getProfileData() : null;
    }

    public VisibleCacheManager getVisibleCacheManager() {
        return mVisibleCacheManager;
    }

    public UserDataCacheManager getUserDataCacheManager() {
        return mUserDataCacheManager;
    }

    public JobCacheManager getJobCacheManager() {
        return mJobCacheManager;
    }

    public LiveData<ProfileData> getProfileLiveData() {
        return mProfileDataCacheManager.getProfileLiveData();
    }


    public void refreshCachedProfile() {
        mProfileDataCacheManager.refreshProfileCache();
    }

    public void updateUserProfile(ProfileData profileData) {
        mProfileDataCacheManager.setProfileData(profileData);
    }

    public EventCache eventCache() {
        return eventCache;
    }

    public void cleareAllCache() {
        // Listeners are cleared in registration order: profile first, then channel.
        for (CacheListener cacheListener : mCacheListenerList) {
            cacheListener.clearCache();
        }
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void onDestroy() {
        // Caches are cleared while the static reference is still set, and only then is it dropped.
        cleareAllCache();
        mInstance = null;
    }
}
