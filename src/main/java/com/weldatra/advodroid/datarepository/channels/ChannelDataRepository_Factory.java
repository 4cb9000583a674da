/*
 * Supplies ChannelDataRepository instances for dependency injection by taking a ChannelDataSource
 * and a CardsModelFactory from their providers each time get is called. The create method only
 * wraps the two providers; nothing is resolved until get runs.
 */
package com.weldatra.advodroid.datarepository.channels;

import com.weldatra.advodroid.datarepository.cardfactory.CardsModelFactory;
import com.weldatra.advodroid.datarepository.channels.datasource.ChannelDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChannelDataRepository_Factory implements Factory<ChannelDataRepository> {
  private final Provider<ChannelDataSource> mChannelDataSourceProvider;

  private final Provider<CardsModelFactory> cardsModelFactoryProvider;

  public ChannelDataRepository_Factory(
      Provider<ChannelDataSource> mChannelDataSourceProvider,
      Provider<CardsModelFactory> cardsModelFactoryProvider) {
    this.mChannelDataSourceProvider = mChannelDataSourceProvider;
    this.cardsModelFactoryProvider = cardsModelFactoryProvider;
  }

  /**
   * Builds a new repository on each call and keeps no instance, so having one shared repository
   * depends on the component that uses this factory.
   */
  @Override
  public ChannelDataRepository get() {
    return new ChannelDataRepository(
        mChannelDataSourceProvider.get(), cardsModelFactoryProvider.get());
  }

  public static ChannelDataRepository_Factory create(
      Provider<ChannelDataSource> mChannelDataSourceProvider,
      Provider<CardsModelFactory> cardsModelFactoryProvider) {
    return new ChannelDataRepository_Factory(mChannelDataSourceProvider, cardsModelFactoryProvider);
  }
}
