/*
 * Fills the cache manager field of an already constructed ActivityFeedAdapter, asking the provider
 * for a value each time injectMembers runs rather than holding one instance.
 */
package com.weldatra.advodroid.activityfeed;

import com.weldatra.advodroid.cache.CacheManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivityFeedAdapter_MembersInjector implements MembersInjector<ActivityFeedAdapter> {
  private Provider<CacheManager> mCacheManagerProvider;

  public ActivityFeedAdapter_MembersInjector(
      Provider<CacheManager> mCacheManagerProvider) {
    this.mCacheManagerProvider = mCacheManagerProvider;
  }

  @Override
  public void injectMembers(ActivityFeedAdapter instance) {
    // Whatever the provider returns, null included, is written straight into the field with no
    // check.
    injectMCacheManager(instance, mCacheManagerProvider.get());
  }

  public static void injectMCacheManager(ActivityFeedAdapter instance, CacheManager mCacheManager) {
    instance.mCacheManager = mCacheManager;
  }
}
