/*
 * Contract for caches that CacheManager empties together by calling clearCache().
 */
package com.weldatra.advodroid.cache;

public interface CacheListener {
    public void clearCache();
}
