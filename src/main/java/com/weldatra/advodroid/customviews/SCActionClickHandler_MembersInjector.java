/*
 * Sets four dependency fields of an SCActionClickHandler through Dagger's MembersInjector
 * contract. The constructor keeps one Provider per field, and injectMembers asks each provider for
 * a value and hands it to a static setter that writes the field directly. The static setters can
 * also be called on their own to fill one field with a value that was already obtained.
 */
package com.weldatra.advodroid.customviews;

import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.datarepository.feeds.FeedsActionRepository;
import com.weldatra.advodroid.job.ApiJobManagerHandler;
import com.weldatra.advodroid.util.EventQueue;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SCActionClickHandler_MembersInjector implements MembersInjector<SCActionClickHandler> {
  private Provider<CacheManager> mCacheManagerProvider;

  private Provider<EventQueue> mEventQueueProvider;

  private Provider<FeedsActionRepository> mFeedsActionRepositoryProvider;

  private Provider<ApiJobManagerHandler> mApiJobManagerHandlerProvider;

  /**
   * Providers are stored without checks, so a null provider only fails later, as a
   * NullPointerException when injectMembers calls get on it.
   */
  public SCActionClickHandler_MembersInjector(
      Provider<CacheManager> mCacheManagerProvider,
      Provider<EventQueue> mEventQueueProvider,
      Provider<FeedsActionRepository> mFeedsActionRepositoryProvider,
      Provider<ApiJobManagerHandler> mApiJobManagerHandlerProvider) {
    this.mCacheManagerProvider = mCacheManagerProvider;
    this.mEventQueueProvider = mEventQueueProvider;
    this.mFeedsActionRepositoryProvider = mFeedsActionRepositoryProvider;
    this.mApiJobManagerHandlerProvider = mApiJobManagerHandlerProvider;
  }

  @Override
  public void injectMembers(SCActionClickHandler instance) {
    // Each provider's get is called once per injectMembers call, in this order; whether the values
    // are new or shared depends on each provider.
    injectMCacheManager(instance, mCacheManagerProvider.get());
    injectMEventQueue(instance, mEventQueueProvider.get());
    injectMFeedsActionRepository(instance, mFeedsActionRepositoryProvider.get());
    injectMApiJobManagerHandler(instance, mApiJobManagerHandlerProvider.get());
  }

  /**
   * These setters write the fields directly, so SCActionClickHandler must keep these fields
   * visible within this package.
   */
  public static void injectMCacheManager(SCActionClickHandler instance,
      CacheManager mCacheManager) {
    instance.mCacheManager = mCacheManager;
  }

  public static void injectMEventQueue(SCActionClickHandler instance, EventQueue mEventQueue) {
    instance.mEventQueue = mEventQueue;
  }

  public static void injectMFeedsActionRepository(SCActionClickHandler instance,
      FeedsActionRepository mFeedsActionRepository) {
    instance.mFeedsActionRepository = mFeedsActionRepository;
  }

  public static void injectMApiJobManagerHandler(SCActionClickHandler instance,
      ApiJobManagerHandler mApiJobManagerHandler) {
    instance.mApiJobManagerHandler = mApiJobManagerHandler;
  }
}
