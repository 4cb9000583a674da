/*
 * Sets the admin service and cache manager fields of an existing FeedFetcherHelper from two
 * providers, each asked once per injectMembers call.
 */
package com.weldatra.advodroid.activityfeed;

import com.weldatra.advodroid.api.services.AdminService;
import com.weldatra.advodroid.cache.CacheManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeedFetcherHelper_MembersInjector implements MembersInjector<FeedFetcherHelper> {
  private Provider<AdminService> mAdminServiceProvider;

  private Provider<CacheManager> mCacheManagerProvider;

  public FeedFetcherHelper_MembersInjector(
      Provider<AdminService> mAdminServiceProvider,
      Provider<CacheManager> mCacheManagerProvider) {
    this.mAdminServiceProvider = mAdminServiceProvider;
    this.mCacheManagerProvider = mCacheManagerProvider;
  }

  @Override
  public void injectMembers(FeedFetcherHelper instance) {
    // Admin service is assigned before cache manager; the provider's scoping alone decides whether
    // separate helpers share the same instances.
    injectMAdminService(instance, mAdminServiceProvider.get());
    injectMCacheManager(instance, mCacheManagerProvider.get());
  }

  /**
   * Static setters write the fields directly, letting callers that already hold instances skip the
   * providers; the fields must be visible within this package.
   */
  public static void injectMAdminService(FeedFetcherHelper instance, AdminService mAdminService) {
    instance.mAdminService = mAdminService;
  }

  public static void injectMCacheManager(FeedFetcherHelper instance, CacheManager mCacheManager) {
    instance.mCacheManager = mCacheManager;
  }
}
