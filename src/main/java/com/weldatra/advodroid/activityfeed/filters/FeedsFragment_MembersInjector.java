/*
 * Fills the three injected fields of a FeedsFragment. The constructor keeps one Dagger Provider
 * per field. injectMembers asks each Provider for a value and passes it to the matching static
 * inject method, which writes it straight into the fragment's field. Each static method can also
 * be called alone to set just one field.
 */
package com.weldatra.advodroid.activityfeed.filters;

import com.weldatra.advodroid.cache.FeedsCacheManager;
import com.weldatra.advodroid.datarepository.feeds.FeedRepository;
import com.weldatra.advodroid.job.ApiJobManagerHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeedsFragment_MembersInjector implements MembersInjector<FeedsFragment> {
  private Provider<ApiJobManagerHandler> mApiJobManagerHandlerProvider;

  private Provider<FeedRepository> mFeedRepositoryProvider;

  private Provider<FeedsCacheManager> mFeedsCacheManagerProvider;

  public FeedsFragment_MembersInjector(
      Provider<ApiJobManagerHandler> mApiJobManagerHandlerProvider,
      Provider<FeedRepository> mFeedRepositoryProvider,
      Provider<FeedsCacheManager> mFeedsCacheManagerProvider) {
    // The Providers are stored, not resolved, so no dependency is fetched until injectMembers
    // runs; each call then receives whatever its Provider returns at that moment.
    this.mApiJobManagerHandlerProvider = mApiJobManagerHandlerProvider;
    this.mFeedRepositoryProvider = mFeedRepositoryProvider;
    this.mFeedsCacheManagerProvider = mFeedsCacheManagerProvider;
  }

  @Override
  public void injectMembers(FeedsFragment instance) {
    // Fields are set in this fixed order; if a Provider's get throws, the fields after it stay
    // unset.
    injectMApiJobManagerHandler(instance, mApiJobManagerHandlerProvider.get());
    injectMFeedRepository(instance, mFeedRepositoryProvider.get());
    injectMFeedsCacheManager(instance, mFeedsCacheManagerProvider.get());
  }

  public static void injectMApiJobManagerHandler(
      FeedsFragment instance, ApiJobManagerHandler mApiJobManagerHandler) {
    instance.mApiJobManagerHandler = mApiJobManagerHandler;
  }

  public static void injectMFeedRepository(
      FeedsFragment instance, FeedRepository mFeedRepository) {
    instance.mFeedRepository = mFeedRepository;
  }

  public static void injectMFeedsCacheManager(
      FeedsFragment instance, FeedsCacheManager mFeedsCacheManager) {
    instance.mFeedsCacheManager = mFeedsCacheManager;
  }
}
