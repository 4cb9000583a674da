/*
 * Dagger Factory that builds an AssistantDataRepository from a Provider of its data source.
 */
package com.weldatra.advodroid.datarepository.assistant;

import com.weldatra.advodroid.datarepository.assistant.datasource.AssistantDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AssistantDataRepository_Factory
    implements Factory<AssistantDataRepository> {
  private final Provider<AssistantDataSource> assistantDataSourceProvider;

  public AssistantDataRepository_Factory(
      Provider<AssistantDataSource> assistantDataSourceProvider) {
    this.assistantDataSourceProvider = assistantDataSourceProvider;
  }

  @Override
  public AssistantDataRepository get() {
    // Each get() asks the provider again and builds a new repository, which creates its own
    // BootstrapItemsMapper.
    return new AssistantDataRepository(assistantDataSourceProvider.get());
  }

  public static AssistantDataRepository_Factory create(
      Provider<AssistantDataSource> assistantDataSourceProvider) {
    // Static creation method that wraps the given provider without calling it.
    return new AssistantDataRepository_Factory(assistantDataSourceProvider);
  }
}
