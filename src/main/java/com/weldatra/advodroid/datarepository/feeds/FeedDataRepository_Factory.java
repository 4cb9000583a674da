/*
 * Supplies FeedDataRepository instances for dependency injection. It holds providers for the data
 * source and the card factory and calls them only when get runs.
 */
package com.weldatra.advodroid.datarepository.feeds;

import com.weldatra.advodroid.datarepository.cardfactory.CardsModelFactory;
import com.weldatra.advodroid.datarepository.feeds.datasource.FeedDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeedDataRepository_Factory implements Factory<FeedDataRepository> {
  private final Provider<FeedDataSource> feedsDataSourceProvider;

  private final Provider<CardsModelFactory> cardsModelFactoryProvider;

  public FeedDataRepository_Factory(
      Provider<FeedDataSource> feedsDataSourceProvider,
      Provider<CardsModelFactory> cardsModelFactoryProvider) {
    this.feedsDataSourceProvider = feedsDataSourceProvider;
    this.cardsModelFactoryProvider = cardsModelFactoryProvider;
  }

  /**
   * Each call asks both providers again and builds a new repository from what they return.
   */
  @Override
  public FeedDataRepository get() {
    return new FeedDataRepository(feedsDataSourceProvider.get(), cardsModelFactoryProvider.get());
  }

  /**
   * Only stores the providers and calls neither of them.
   */
  public static FeedDataRepository_Factory create(
      Provider<FeedDataSource> feedsDataSourceProvider,
      Provider<CardsModelFactory> cardsModelFactoryProvider) {
    return new FeedDataRepository_Factory(feedsDataSourceProvider, cardsModelFactoryProvider);
  }
}
