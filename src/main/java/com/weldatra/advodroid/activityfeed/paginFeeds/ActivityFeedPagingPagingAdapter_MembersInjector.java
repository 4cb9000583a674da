package com.weldatra.advodroid.activityfeed.paginFeeds;

import com.weldatra.advodroid.cache.CacheManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivityFeedPagingPagingAdapter_MembersInjector
    implements MembersInjector<ActivityFeedPagingPagingAdapter> {
  private Provider<CacheManager> mCacheManagerProvider;

  @Override
  public void injectMembers(ActivityFeedPagingPagingAdapter instance) {
    injectMCacheManager(instance, mCacheManagerProvider.get());
  }

  public static void injectMCacheManager(
      ActivityFeedPagingPagingAdapter instance, CacheManager mCacheManager) {
    instance.mCacheManager = mCacheManager;
  }
}
