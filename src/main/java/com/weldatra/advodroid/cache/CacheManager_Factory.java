/*
 * Creates CacheManager instances for Dagger by pulling each constructor dependency from its
 * Provider. Nothing is kept between calls: every get() asks all five providers again and runs the
 * CacheManager constructor, which replaces the static instance and adds another process lifecycle
 * observer. The static create method only wraps the given providers in a new factory.
 */
package com.weldatra.advodroid.cache;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CacheManager_Factory implements Factory<CacheManager> {
  /**
   * Providers are held instead of their values, so each dependency is resolved only when get()
   * runs.
   */
  private final Provider<Context> contextProvider;

  private final Provider<ProfileDataCacheManager> profileDataCacheManagerProvider;

  private final Provider<ChannelCacheManager> channelManagerProvider;

  private final Provider<JobCacheManager> jobCacheManagerProvider;

  private final Provider<EventCache> eventCacheProvider;

  public CacheManager_Factory(
      Provider<Context> contextProvider,
      Provider<ProfileDataCacheManager> profileDataCacheManagerProvider,
      Provider<ChannelCacheManager> channelManagerProvider,
      Provider<JobCacheManager> jobCacheManagerProvider,
      Provider<EventCache> eventCacheProvider) {
    this.contextProvider = contextProvider;
    this.profileDataCacheManagerProvider = profileDataCacheManagerProvider;
    this.channelManagerProvider = channelManagerProvider;
    this.jobCacheManagerProvider = jobCacheManagerProvider;
    this.eventCacheProvider = eventCacheProvider;
  }

  @Override
  public CacheManager get() {
    // Arguments follow the constructor's parameter order: context, profile manager, channel
    // manager, job manager, event cache.
    return new CacheManager(
        contextProvider.get(),
        profileDataCacheManagerProvider.get(),
        channelManagerProvider.get(),
        jobCacheManagerProvider.get(),
        eventCacheProvider.get());
  }

  public static CacheManager_Factory create(
      Provider<Context> contextProvider,
      Provider<ProfileDataCacheManager> profileDataCacheManagerProvider,
      Provider<ChannelCacheManager> channelManagerProvider,
      Provider<JobCacheManager> jobCacheManagerProvider,
      Provider<EventCache> eventCacheProvider) {
    return new CacheManager_Factory(
        contextProvider,
        profileDataCacheManagerProvider,
        channelManagerProvider,
        jobCacheManagerProvider,
        eventCacheProvider);
  }
}
