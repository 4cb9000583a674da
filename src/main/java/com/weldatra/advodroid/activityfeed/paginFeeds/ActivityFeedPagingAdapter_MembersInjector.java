/*
 * Gives an ActivityFeedPagingAdapter its CacheManager. The constructor keeps a single Provider,
 * which is queried once per injectMembers call, and its result is assigned to the adapter's field.
 */
package com.weldatra.advodroid.activityfeed.paginFeeds;

import com.weldatra.advodroid.cache.CacheManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivityFeedPagingAdapter_MembersInjector
    implements MembersInjector<ActivityFeedPagingAdapter> {
  private Provider<CacheManager> mCacheManagerProvider;

  public ActivityFeedPagingAdapter_MembersInjector(
      Provider<CacheManager> mCacheManagerProvider) {
    this.mCacheManagerProvider = mCacheManagerProvider;
  }

  @Override
  public void injectMembers(ActivityFeedPagingAdapter instance) {
    injectMCacheManager(instance, mCacheManagerProvider.get());
  }

  public static void injectMCacheManager(
      ActivityFeedPagingAdapter instance, CacheManager mCacheManager) {
    // This direct write needs mCacheManager to be visible from this package, so the field cannot
    // be private.
    instance.mCacheManager = mCacheManager;
  }
}
