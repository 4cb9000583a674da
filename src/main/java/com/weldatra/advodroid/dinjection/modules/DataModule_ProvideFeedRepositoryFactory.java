/*
 * Factory for the FeedRepository binding. get() takes a FeedDataRepository from its provider and
 * passes it through DataModule.provideFeedRepository, which returns it unchanged, typed as the
 * interface.
 */
package com.weldatra.advodroid.dinjection.modules;

import com.weldatra.advodroid.datarepository.feeds.FeedDataRepository;
import com.weldatra.advodroid.datarepository.feeds.FeedRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvideFeedRepositoryFactory implements Factory<FeedRepository> {
  private final DataModule module;

  private final Provider<FeedDataRepository> feedsDataRepositoryProvider;

  public DataModule_ProvideFeedRepositoryFactory(
      DataModule module, Provider<FeedDataRepository> feedsDataRepositoryProvider) {
    this.module = module;
    this.feedsDataRepositoryProvider = feedsDataRepositoryProvider;
  }

  /**
   * Throws a NullPointerException with the message shown if the module returns null. The provider
   * is queried on every call.
   */
  @Override
  public FeedRepository get() {
    return Preconditions.checkNotNull(
        module.provideFeedRepository(feedsDataRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static alternative to the constructor; the module and provider are kept as passed in.
   */
  public static DataModule_ProvideFeedRepositoryFactory create(
      DataModule module, Provider<FeedDataRepository> feedsDataRepositoryProvider) {
    return new DataModule_ProvideFeedRepositoryFactory(module, feedsDataRepositoryProvider);
  }
}
