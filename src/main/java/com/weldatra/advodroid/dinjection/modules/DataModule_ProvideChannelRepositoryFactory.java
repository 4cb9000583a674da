/*
 * Factory for the ChannelRepository binding. get() fetches a ChannelDataRepository from its
 * provider and routes it through DataModule.provideChannelRepository, which returns the same
 * object typed as the interface.
 */
package com.weldatra.advodroid.dinjection.modules;

import com.weldatra.advodroid.datarepository.channels.ChannelDataRepository;
import com.weldatra.advodroid.datarepository.channels.ChannelRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvideChannelRepositoryFactory implements Factory<ChannelRepository> {
  private final DataModule module;

  private final Provider<ChannelDataRepository> channelDataRepositoryProvider;

  public DataModule_ProvideChannelRepositoryFactory(
      DataModule module, Provider<ChannelDataRepository> channelDataRepositoryProvider) {
    this.module = module;
    this.channelDataRepositoryProvider = channelDataRepositoryProvider;
  }

  /**
   * A null result throws a NullPointerException with the message shown. The provider is read on
   * every call, so any caching depends on that provider.
   */
  @Override
  public ChannelRepository get() {
    return Preconditions.checkNotNull(
        module.provideChannelRepository(channelDataRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static alternative to the constructor; the arguments are stored without null checks.
   */
  public static DataModule_ProvideChannelRepositoryFactory create(
      DataModule module, Provider<ChannelDataRepository> channelDataRepositoryProvider) {
    return new DataModule_ProvideChannelRepositoryFactory(module, channelDataRepositoryProvider);
  }
}
