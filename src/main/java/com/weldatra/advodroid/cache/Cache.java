/*
 * Groups identifiers for the cache managers; a CacheUpdatedEvent carries one of them to name the
 * cache that changed.
 */
package com.weldatra.advodroid.cache;

public interface Cache {

    public enum CacheManagers{
        CHANNEL_CACHE_MANAGER,
        USER_DATA_CACHE_MANAGER,
        USER_PROFILE_CACHE_MANAGER
    }
}
