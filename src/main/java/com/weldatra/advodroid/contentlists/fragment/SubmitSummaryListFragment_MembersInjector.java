/*
 * Fills the service and cache-manager fields of a SubmitSummaryListFragment. injectMembers asks
 * each stored Provider for an instance and passes it to a static setter that assigns the
 * fragment's field directly, so those fields must be visible within this package.
 */
package com.weldatra.advodroid.contentlists.fragment;

import com.weldatra.advodroid.api.services.ContentService;
import com.weldatra.advodroid.cache.CacheManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubmitSummaryListFragment_MembersInjector implements MembersInjector<SubmitSummaryListFragment> {
  private Provider<ContentService> mContentServiceProvider;

  private Provider<CacheManager> mCacheManagerProvider;

  public SubmitSummaryListFragment_MembersInjector(
      Provider<ContentService> mContentServiceProvider,
      Provider<CacheManager> mCacheManagerProvider) {
    this.mContentServiceProvider = mContentServiceProvider;
    this.mCacheManagerProvider = mCacheManagerProvider;
  }

  @Override
  public void injectMembers(SubmitSummaryListFragment instance) {
    // The providers are queried on each call rather than once at construction, so every injection
    // gets whatever instance the provider returns at that moment.
    injectMContentService(instance, mContentServiceProvider.get());
    injectMCacheManager(instance, mCacheManagerProvider.get());
  }

  public static void injectMContentService(
      SubmitSummaryListFragment instance, ContentService mContentService) {
    instance.mContentService = mContentService;
  }

  public static void injectMCacheManager(SubmitSummaryListFragment instance, CacheManager mCacheManager) {
    instance.mCacheManager = mCacheManager;
  }
}
