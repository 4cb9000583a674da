/*
 * Fills a RecentActivityListFragment's content service and cache manager fields for Dagger. The
 * constructor stores two providers, and injectMembers asks each provider for a value and passes it
 * to a static setter that writes the matching field of the fragment.
 */
package com.weldatra.advodroid.contentlists.fragment;

import com.weldatra.advodroid.api.services.ContentService;
import com.weldatra.advodroid.cache.CacheManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RecentActivityListFragment_MembersInjector implements MembersInjector<RecentActivityListFragment> {
  private Provider<ContentService> mContentServiceProvider;

  private Provider<CacheManager> mCacheManagerProvider;

  public RecentActivityListFragment_MembersInjector(
      Provider<ContentService> mContentServiceProvider,
      Provider<CacheManager> mCacheManagerProvider) {
    this.mContentServiceProvider = mContentServiceProvider;
    this.mCacheManagerProvider = mCacheManagerProvider;
  }

  @Override
  public void injectMembers(RecentActivityListFragment instance) {
    // Each call asks both providers again, so the fragment receives whatever the bindings supply
    // at that moment. The content service is assigned before the cache manager.
    injectMContentService(instance, mContentServiceProvider.get());
    injectMCacheManager(instance, mCacheManagerProvider.get());
  }

  public static void injectMContentService(
      RecentActivityListFragment instance, ContentService mContentService) {
    instance.mContentService = mContentService;
  }

  public static void injectMCacheManager(
      RecentActivityListFragment instance, CacheManager mCacheManager) {
    instance.mCacheManager = mCacheManager;
  }
}
