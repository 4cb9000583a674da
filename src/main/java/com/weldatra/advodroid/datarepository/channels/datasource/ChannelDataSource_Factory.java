/*
 * Supplies ChannelDataSource instances for dependency injection from the database and the remote
 * channel source held by their providers. create stores the providers without resolving them, and
 * get resolves both on every call.
 */
package com.weldatra.advodroid.datarepository.channels.datasource;

import com.weldatra.advodroid.dataprovider.ApplicationDataBase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChannelDataSource_Factory implements Factory<ChannelDataSource> {
  private final Provider<ApplicationDataBase> applicationDataBaseProvider;

  private final Provider<RemoteChannelDataSource> remoteChannelDataSourceProvider;

  public ChannelDataSource_Factory(
      Provider<ApplicationDataBase> applicationDataBaseProvider,
      Provider<RemoteChannelDataSource> remoteChannelDataSourceProvider) {
    this.applicationDataBaseProvider = applicationDataBaseProvider;
    this.remoteChannelDataSourceProvider = remoteChannelDataSourceProvider;
  }

  /**
   * Each call builds a fresh ChannelDataSource; whether the same database and remote source come
   * back each time depends on the providers given.
   */
  @Override
  public ChannelDataSource get() {
    return new ChannelDataSource(
        applicationDataBaseProvider.get(), remoteChannelDataSourceProvider.get());
  }

  public static ChannelDataSource_Factory create(
      Provider<ApplicationDataBase> applicationDataBaseProvider,
      Provider<RemoteChannelDataSource> remoteChannelDataSourceProvider) {
    return new ChannelDataSource_Factory(
        applicationDataBaseProvider, remoteChannelDataSourceProvider);
  }
}
