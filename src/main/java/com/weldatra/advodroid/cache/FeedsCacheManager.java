/*
 * Holds a map from string key to FeedCacheParams; the getter returns the live map itself, so
 * callers read and write it directly, without synchronization.
 */
package com.weldatra.advodroid.cache;

import com.weldatra.advodroid.api.model.feed.FeedCacheParams;

import java.util.HashMap;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class FeedsCacheManager {

    private HashMap<String, FeedCacheParams> mFeedCacheParams = new HashMap<>();

    @Inject
    public FeedsCacheManager(){
    }

    public HashMap<String, FeedCacheParams> getFeedCacheParams() {
        return mFeedCacheParams;
    }
}
