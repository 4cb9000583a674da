/*
 * Supplies CardsModelFactory instances for dependency injection, building each one from the
 * database that the provider returns at the time of the call.
 */
package com.weldatra.advodroid.datarepository.cardfactory;

import com.weldatra.advodroid.dataprovider.ApplicationDataBase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CardsModelFactory_Factory implements Factory<CardsModelFactory> {
  private final Provider<ApplicationDataBase> databaseProvider;

  public CardsModelFactory_Factory(Provider<ApplicationDataBase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  /**
   * Creates a new CardsModelFactory on every call; no instance is kept here.
   */
  @Override
  public CardsModelFactory get() {
    return new CardsModelFactory(databaseProvider.get());
  }

  public static CardsModelFactory_Factory create(
      Provider<ApplicationDataBase> databaseProvider) {
    return new CardsModelFactory_Factory(databaseProvider);
  }
}
