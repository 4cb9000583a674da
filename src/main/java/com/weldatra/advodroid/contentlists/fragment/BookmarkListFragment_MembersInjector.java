/*
 * Fills the dependency fields of a BookmarkListFragment. injectMembers asks each Provider for a
 * value on every call, the content service first and then the cache manager, and passes each value
 * to a static setter. The static setters can also be called on their own with values already in
 * hand.
 */
package com.weldatra.advodroid.contentlists.fragment;

import com.weldatra.advodroid.api.services.ContentService;
import com.weldatra.advodroid.cache.CacheManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BookmarkListFragment_MembersInjector implements MembersInjector<BookmarkListFragment> {
  private Provider<ContentService> mContentServiceProvider;

  private Provider<CacheManager> mCacheManagerProvider;

  public BookmarkListFragment_MembersInjector(
      Provider<ContentService> mContentServiceProvider,
      Provider<CacheManager> mCacheManagerProvider) {
    this.mContentServiceProvider = mContentServiceProvider;
    this.mCacheManagerProvider = mCacheManagerProvider;
  }

  @Override
  public void injectMembers(BookmarkListFragment instance) {
    injectMContentService(instance, mContentServiceProvider.get());
    injectMCacheManager(instance, mCacheManagerProvider.get());
  }

  public static void injectMContentService(
      BookmarkListFragment instance, ContentService mContentService) {
    // Assigns the field directly, with no null check, so a null value is stored as is.
    instance.mContentService = mContentService;
  }

  public static void injectMCacheManager(
      BookmarkListFragment instance, CacheManager mCacheManager) {
    instance.mCacheManager = mCacheManager;
  }
}
