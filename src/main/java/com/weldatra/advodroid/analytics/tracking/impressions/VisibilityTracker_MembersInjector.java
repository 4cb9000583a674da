/*
 * Fills a VisibilityTracker's mCacheManager field from a CacheManager Provider, calling the
 * provider's get once per injectMembers call.
 */
package com.weldatra.advodroid.analytics.tracking.impressions;

import com.weldatra.advodroid.cache.CacheManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VisibilityTracker_MembersInjector implements MembersInjector<VisibilityTracker> {
    private Provider<CacheManager> mCacheManagerProvider;

    public VisibilityTracker_MembersInjector(
        Provider<CacheManager> mCacheManagerProvider) {
        this.mCacheManagerProvider = mCacheManagerProvider;
    }

    @Override
    public void injectMembers(VisibilityTracker instance) {
        // The provider is queried at injection time, not at construction, so its scoping decides
        // whether trackers share one CacheManager.
        injectMCacheManager(instance, mCacheManagerProvider.get());
    }

    /**
     * The direct assignment needs mCacheManager to be reachable from this package.
     */
    public static void injectMCacheManager(VisibilityTracker instance, CacheManager cacheManager) {
        instance.mCacheManager = cacheManager;
    }
}
