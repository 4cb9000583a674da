package com.weldatra.advodroid.deeplinking;

import com.weldatra.advodroid.activityfeed.fragments.FeedFragment_MembersInjector;
import com.weldatra.advodroid.api.services.FeedActivityService;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.util.EventQueue;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeepLinkingFragment_MembersInjector implements MembersInjector<DeepLinkingFragment> {
  private Provider<CacheManager> mCacheManagerProvider;

  private Provider<EventQueue> mEventQueueProvider;

  private Provider<FeedActivityService> mFeedActivityServiceProvider;

  private Provider<FeedActivityService> mFeedActivityServiceProvider2;

  public DeepLinkingFragment_MembersInjector(
      Provider<CacheManager> mCacheManagerProvider,
      Provider<EventQueue> mEventQueueProvider,
      Provider<FeedActivityService> mFeedActivityServiceProvider,
      Provider<FeedActivityService> mFeedActivityServiceProvider2) {
    this.mCacheManagerProvider = mCacheManagerProvider;
    this.mEventQueueProvider = mEventQueueProvider;
    this.mFeedActivityServiceProvider = mFeedActivityServiceProvider;
    this.mFeedActivityServiceProvider2 = mFeedActivityServiceProvider2;
  }

  @Override
  public void injectMembers(DeepLinkingFragment instance) {
    FeedFragment_MembersInjector.injectMCacheManager(instance, mCacheManagerProvider.get());
    FeedFragment_MembersInjector.injectMEventQueue(instance, mEventQueueProvider.get());
    FeedFragment_MembersInjector.injectMFeedActivityService(instance, mFeedActivityServiceProvider.get());
    injectMFeedActivityService(instance, mFeedActivityServiceProvider2.get());
  }

  public static void injectMFeedActivityService(
      DeepLinkingFragment instance, FeedActivityService mFeedActivityService) {
    instance.mFeedActivityService = mFeedActivityService;
  }
}
