/*
 * Fills a ChannelFeedActivity's five dependency fields from five providers. injectMembers asks
 * each provider for one value and assigns it. The admin service and cache manager are set through
 * SuperActivity_MembersInjector's static setters, and the other three through this class's own
 * static setters, which callers can also use without an injector instance.
 */
package com.weldatra.advodroid.channeldetails;

import com.weldatra.advodroid.activity.SuperActivity_MembersInjector;
import com.weldatra.advodroid.api.network.ErrorHandler;
import com.weldatra.advodroid.api.services.AdminService;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.datarepository.channels.ChannelRepository;
import com.weldatra.advodroid.job.ApiJobManagerHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChannelFeedActivity_MembersInjector
    implements MembersInjector<ChannelFeedActivity> {
  /**
   * Each provider is asked again on every injectMembers call, so the provider decides whether
   * activities share one instance or get fresh ones.
   */
  private Provider<AdminService> mAdminServiceProvider;

  private Provider<CacheManager> mCacheManagerProvider;

  private Provider<ChannelRepository> mChannelRepositoryProvider;

  private Provider<ErrorHandler> mErrorHandlerProvider;

  private Provider<ApiJobManagerHandler> mApiJobManagerHandlerProvider;

  /**
   * The providers are only stored here; nothing is resolved until injectMembers runs.
   */
  public ChannelFeedActivity_MembersInjector(
      Provider<AdminService> mAdminServiceProvider,
      Provider<CacheManager> mCacheManagerProvider,
      Provider<ChannelRepository> mChannelRepositoryProvider,
      Provider<ErrorHandler> mErrorHandlerProvider,
      Provider<ApiJobManagerHandler> mApiJobManagerHandlerProvider) {
    this.mAdminServiceProvider = mAdminServiceProvider;
    this.mCacheManagerProvider = mCacheManagerProvider;
    this.mChannelRepositoryProvider = mChannelRepositoryProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApiJobManagerHandlerProvider = mApiJobManagerHandlerProvider;
  }

  @Override
  public void injectMembers(ChannelFeedActivity instance) {
    // The SuperActivity_MembersInjector setters come first, so those fields are filled before the
    // three fields this class sets.
    SuperActivity_MembersInjector.injectMAdminService(instance, mAdminServiceProvider.get());
    SuperActivity_MembersInjector.injectMCacheManager(instance, mCacheManagerProvider.get());
    injectMChannelRepository(instance, mChannelRepositoryProvider.get());
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMApiJobManagerHandler(instance, mApiJobManagerHandlerProvider.get());
  }

  /**
   * These setters write the activity's fields directly, so the fields must be visible from this
   * package; a null argument is stored as given.
   */
  public static void injectMChannelRepository(
      ChannelFeedActivity instance, ChannelRepository mChannelRepository) {
    instance.mChannelRepository = mChannelRepository;
  }

  public static void injectMErrorHandler(
      ChannelFeedActivity instance, ErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMApiJobManagerHandler(
      ChannelFeedActivity instance, ApiJobManagerHandler mApiJobManagerHandler) {
    instance.mApiJobManagerHandler = mApiJobManagerHandler;
  }
}
