/*
 * Does the same for a SearchViewAllListFragment. The two stored providers feed injectMembers,
 * which writes the fragment's content service field and then its cache manager field through the
 * static setters below.
 */
package com.weldatra.advodroid.contentlists.fragment;

import com.weldatra.advodroid.api.services.ContentService;
import com.weldatra.advodroid.cache.CacheManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchViewAllListFragment_MembersInjector implements MembersInjector<SearchViewAllListFragment> {
  private Provider<ContentService> mContentServiceProvider;

  private Provider<CacheManager> mCacheManagerProvider;

  public SearchViewAllListFragment_MembersInjector(
      Provider<ContentService> mContentServiceProvider,
      Provider<CacheManager> mCacheManagerProvider) {
    this.mContentServiceProvider = mContentServiceProvider;
    this.mCacheManagerProvider = mCacheManagerProvider;
  }

  @Override
  public void injectMembers(SearchViewAllListFragment instance) {
    injectMContentService(instance, mContentServiceProvider.get());
    injectMCacheManager(instance, mCacheManagerProvider.get());
  }

  /**
   * Can be called on its own to set the field without a provider. The field is written directly,
   * so it must be visible from this package, and a null instance throws NullPointerException.
   */
  public static void injectMContentService(
      SearchViewAllListFragment instance, ContentService mContentService) {
    instance.mContentService = mContentService;
  }

  public static void injectMCacheManager(
      SearchViewAllListFragment instance, CacheManager mCacheManager) {
    instance.mCacheManager = mCacheManager;
  }
}
