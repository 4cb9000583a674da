/*
 * Builds ChannelCacheManager for Dagger from a context provider and a channel repository provider.
 * Each get() resolves both providers and runs the constructor, which registers a new channels
 * observer and starts a fetch, so every call yields a separate cache.
 */
package com.weldatra.advodroid.cache;

import android.content.Context;

import com.weldatra.advodroid.datarepository.channels.ChannelRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChannelCacheManager_Factory implements Factory<ChannelCacheManager> {
  private final Provider<Context> contextProvider;

  private final Provider<ChannelRepository> channelRepositoryProvider;

  public ChannelCacheManager_Factory(
      Provider<Context> contextProvider,
      Provider<ChannelRepository> channelRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.channelRepositoryProvider = channelRepositoryProvider;
  }

  @Override
  public ChannelCacheManager get() {
    // Context comes first and the repository second, as the constructor expects.
    return new ChannelCacheManager(contextProvider.get(), channelRepositoryProvider.get());
  }

  public static ChannelCacheManager_Factory create(
      Provider<Context> contextProvider,
      Provider<ChannelRepository> channelRepositoryProvider) {
    return new ChannelCacheManager_Factory(contextProvider, channelRepositoryProvider);
  }
}
