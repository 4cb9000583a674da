/*
 * Carries which cache manager was updated. The value is fixed at construction and exposed through
 * getManagerType.
 */
package com.weldatra.advodroid.events;

import com.weldatra.advodroid.cache.Cache;

public class CacheUpdatedEvent {
    private Cache.CacheManagers mManagerType;

    public CacheUpdatedEvent(final Cache.CacheManagers managerType) {
        mManagerType = managerType;
    }

    public Cache.CacheManagers getManagerType() {
        return mManagerType;
    }
}
