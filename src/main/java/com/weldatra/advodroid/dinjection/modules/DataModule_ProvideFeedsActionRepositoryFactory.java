/*
 * Factory for the FeedsActionRepository binding. get() takes the FeedRepository binding from its
 * provider and returns that same object through DataModule.provideFeedsActionRepository, so both
 * types resolve to one instance.
 */
package com.weldatra.advodroid.dinjection.modules;

import com.weldatra.advodroid.datarepository.feeds.FeedRepository;
import com.weldatra.advodroid.datarepository.feeds.FeedsActionRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvideFeedsActionRepositoryFactory
    implements Factory<FeedsActionRepository> {
  private final DataModule module;

  private final Provider<FeedRepository> feedRepositoryProvider;

  public DataModule_ProvideFeedsActionRepositoryFactory(
      DataModule module, Provider<FeedRepository> feedRepositoryProvider) {
    this.module = module;
    this.feedRepositoryProvider = feedRepositoryProvider;
  }

  /**
   * The argument is the FeedRepository binding itself, not a concrete class, so this factory
   * depends on the FeedRepository binding being resolved first.
   */
  @Override
  public FeedsActionRepository get() {
    return Preconditions.checkNotNull(
        module.provideFeedsActionRepository(feedRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static alternative to the constructor; the arguments are stored without checks.
   */
  public static DataModule_ProvideFeedsActionRepositoryFactory create(
      DataModule module, Provider<FeedRepository> feedRepositoryProvider) {
    return new DataModule_ProvideFeedsActionRepositoryFactory(module, feedRepositoryProvider);
  }
}
