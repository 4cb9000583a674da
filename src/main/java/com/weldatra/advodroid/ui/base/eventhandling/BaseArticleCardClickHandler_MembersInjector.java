/*
 * Sets the four injected fields of BaseArticleCardClickHandler from providers. injectMembers asks
 * each provider for a value on every call and assigns it directly to the package-visible field, so
 * each handler construction triggers one lookup per dependency. The static inject methods set one
 * field each and can be used on their own.
 */
package com.weldatra.advodroid.ui.base.eventhandling;

import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.datarepository.channels.ChannelRepository;
import com.weldatra.advodroid.job.ApiJobManagerHandler;
import com.weldatra.advodroid.util.EventQueue;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseArticleCardClickHandler_MembersInjector implements MembersInjector<BaseArticleCardClickHandler> {
  /**
   * These fields are not final but are assigned only in the constructor.
   */
  private Provider<ApiJobManagerHandler> mApiJobManagerHandlerProvider;

  private Provider<CacheManager> mCacheManagerProvider;

  private Provider<ChannelRepository> mChannelRepositoryProvider;

  private Provider<EventQueue> mEventQueueProvider;

  /**
   * The parameter order differs from the field declaration order; each provider is stored in the
   * field of the matching type.
   */
  public BaseArticleCardClickHandler_MembersInjector(Provider<EventQueue> mEventQueueProvider,
      Provider<CacheManager> mCacheManagerProvider,
      Provider<ApiJobManagerHandler> mApiJobManagerHandlerProvider,
      Provider<ChannelRepository> mChannelRepositoryProvider) {
    this.mEventQueueProvider = mEventQueueProvider;
    this.mCacheManagerProvider = mCacheManagerProvider;
    this.mApiJobManagerHandlerProvider = mApiJobManagerHandlerProvider;
    this.mChannelRepositoryProvider = mChannelRepositoryProvider;
  }

  /**
   * Static factory that is equivalent to calling the constructor with the same four providers in
   * the same order.
   */
  public static MembersInjector<BaseArticleCardClickHandler> create(
      Provider<EventQueue> mEventQueueProvider,
      Provider<CacheManager> mCacheManagerProvider,
      Provider<ApiJobManagerHandler> mApiJobManagerHandlerProvider,
      Provider<ChannelRepository> mChannelRepositoryProvider) {
    return new BaseArticleCardClickHandler_MembersInjector(
        mEventQueueProvider,
        mCacheManagerProvider,
        mApiJobManagerHandlerProvider,
        mChannelRepositoryProvider);
  }

  /**
   * No field depends on another, and each one is replaced even if it was already set.
   */
  @Override
  public void injectMembers(BaseArticleCardClickHandler instance) {
    injectMEventQueue(instance, mEventQueueProvider.get());
    injectMCacheManager(instance, mCacheManagerProvider.get());
    injectMApiJobManagerHandler(instance, mApiJobManagerHandlerProvider.get());
    injectMChannelRepository(instance, mChannelRepositoryProvider.get());
  }

  public static void injectMEventQueue(BaseArticleCardClickHandler instance,
      EventQueue mEventQueue) {
    instance.mEventQueue = mEventQueue;
  }

  public static void injectMCacheManager(BaseArticleCardClickHandler instance,
      CacheManager mCacheManager) {
    instance.mCacheManager = mCacheManager;
  }

  public static void injectMApiJobManagerHandler(BaseArticleCardClickHandler instance,
      ApiJobManagerHandler mApiJobManagerHandler) {
    instance.mApiJobManagerHandler = mApiJobManagerHandler;
  }

  public static void injectMChannelRepository(BaseArticleCardClickHandler instance,
      ChannelRepository mChannelRepository) {
    instance.mChannelRepository = mChannelRepository;
  }
}
