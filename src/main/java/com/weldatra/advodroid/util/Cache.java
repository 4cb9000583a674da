package com.weldatra.advodroid.util;

import android.util.LruCache;

/**
 * In-memory cache of recently opened feed items, keyed by feed id.
 */
public class Cache {

    /**
     * Past 100 entries the least recently used one is evicted. Each entry counts as 1, whatever
     * its size.
     */
    private static final int MAX_ENTRIES = 100;

    private static Cache sInstance;

    private final LruCache<Object, Object> mLru = new LruCache<>(MAX_ENTRIES);

    /**
     * Synchronized so concurrent first calls create only one instance.
     */
    public static synchronized Cache getInstance() {
        if (sInstance == null) {
            sInstance = new Cache();
        }
        return sInstance;
    }

    public LruCache<Object, Object> getLru() {
        return mLru;
    }
}
