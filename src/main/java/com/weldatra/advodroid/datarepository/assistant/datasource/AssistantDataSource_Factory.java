/*
 * Dagger Factory that builds an AssistantDataSource from providers of the database and the remote
 * source.
 */
package com.weldatra.advodroid.datarepository.assistant.datasource;

import com.weldatra.advodroid.dataprovider.ApplicationDataBase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AssistantDataSource_Factory
    implements Factory<AssistantDataSource> {
  private final Provider<ApplicationDataBase> databaseProvider;

  private final Provider<RemoteAssistantDataSource> remoteAssistantDataSourceProvider;

  public AssistantDataSource_Factory(
      Provider<ApplicationDataBase> databaseProvider,
      Provider<RemoteAssistantDataSource> remoteAssistantDataSourceProvider) {
    this.databaseProvider = databaseProvider;
    this.remoteAssistantDataSourceProvider = remoteAssistantDataSourceProvider;
  }

  @Override
  public AssistantDataSource get() {
    // Arguments go in the constructor's order, database first, though the fields store them the
    // other way round. Each get() asks both providers again and returns a new instance.
    return new AssistantDataSource(databaseProvider.get(), remoteAssistantDataSourceProvider.get());
  }

  public static AssistantDataSource_Factory create(
      Provider<ApplicationDataBase> databaseProvider,
      Provider<RemoteAssistantDataSource> remoteAssistantDataSourceProvider) {
    // Wraps the providers without calling them.
    return new AssistantDataSource_Factory(databaseProvider, remoteAssistantDataSourceProvider);
  }
}
