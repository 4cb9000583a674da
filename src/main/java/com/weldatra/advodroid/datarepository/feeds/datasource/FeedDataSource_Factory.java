/*
 * Supplies FeedDataSource instances for dependency injection. It holds providers for the database
 * and the remote source and calls them only when get runs.
 */
package com.weldatra.advodroid.datarepository.feeds.datasource;

import com.weldatra.advodroid.dataprovider.ApplicationDataBase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeedDataSource_Factory implements Factory<FeedDataSource> {
  private final Provider<ApplicationDataBase> databaseProvider;

  private final Provider<RemoteFeedDataSource> remoteFeedsDataSourceProvider;

  public FeedDataSource_Factory(
      Provider<ApplicationDataBase> databaseProvider,
      Provider<RemoteFeedDataSource> remoteFeedsDataSourceProvider) {
    this.databaseProvider = databaseProvider;
    this.remoteFeedsDataSourceProvider = remoteFeedsDataSourceProvider;
  }

  /**
   * Each call builds a new FeedDataSource from what the two providers return at that moment.
   */
  @Override
  public FeedDataSource get() {
    return new FeedDataSource(databaseProvider.get(), remoteFeedsDataSourceProvider.get());
  }

  /**
   * Wraps the providers without calling them, so no dependency is resolved until get.
   */
  public static FeedDataSource_Factory create(
      Provider<ApplicationDataBase> databaseProvider,
      Provider<RemoteFeedDataSource> remoteFeedsDataSourceProvider) {
    return new FeedDataSource_Factory(databaseProvider, remoteFeedsDataSourceProvider);
  }
}
