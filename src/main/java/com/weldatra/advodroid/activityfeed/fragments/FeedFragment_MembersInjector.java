/*
 * Sets the cache manager, event queue and feed activity service fields of a FeedFragment from
 * three Providers held since construction. injectMembers pulls one value from each Provider per
 * call and hands it to a static setter that assigns the field directly.
 */
package com.weldatra.advodroid.activityfeed.fragments;

import com.weldatra.advodroid.api.services.FeedActivityService;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.util.EventQueue;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeedFragment_MembersInjector implements MembersInjector<FeedFragment> {
  private Provider<CacheManager> mCacheManagerProvider;

  private Provider<EventQueue> mEventQueueProvider;

  private Provider<FeedActivityService> mFeedActivityServiceProvider;

  public FeedFragment_MembersInjector(
      Provider<CacheManager> mCacheManagerProvider,
      Provider<EventQueue> mEventQueueProvider,
      Provider<FeedActivityService> mFeedActivityServiceProvider) {
    this.mCacheManagerProvider = mCacheManagerProvider;
    this.mEventQueueProvider = mEventQueueProvider;
    this.mFeedActivityServiceProvider = mFeedActivityServiceProvider;
  }

  @Override
  public void injectMembers(FeedFragment instance) {
    // Each injectMembers call fetches values from the Providers again, so injecting the same
    // fragment twice overwrites all three fields with what the Providers return the second time.
    injectMCacheManager(instance, mCacheManagerProvider.get());
    injectMEventQueue(instance, mEventQueueProvider.get());
    injectMFeedActivityService(instance, mFeedActivityServiceProvider.get());
  }

  /**
   * Assigns without a null check, so passing null leaves the field null.
   */
  public static void injectMCacheManager(
      FeedFragment instance, CacheManager mCacheManager) {
    instance.mCacheManager = mCacheManager;
  }

  public static void injectMEventQueue(
      FeedFragment instance, EventQueue mEventQueue) {
    instance.mEventQueue = mEventQueue;
  }

  public static void injectMFeedActivityService(
      FeedFragment instance, FeedActivityService mFeedActivityService) {
    instance.mFeedActivityService = mFeedActivityService;
  }
}
