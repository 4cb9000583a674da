/*
 * Dagger factory that builds a ProfileDataSource from two providers, one for the application
 * database and one for the remote profile source. Each get call asks both providers for instances
 * and passes them in constructor order, and create is a static shorthand for the constructor.
 */
package com.weldatra.advodroid.datarepository.profile.datasource;

import com.weldatra.advodroid.dataprovider.ApplicationDataBase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileDataSource_Factory implements Factory<ProfileDataSource> {
  private final Provider<ApplicationDataBase> databaseProvider;

  private final Provider<RemoteProfileDataSource> remoteProfileDataSourceProvider;

  public ProfileDataSource_Factory(
      Provider<ApplicationDataBase> databaseProvider,
      Provider<RemoteProfileDataSource> remoteProfileDataSourceProvider) {
    this.databaseProvider = databaseProvider;
    this.remoteProfileDataSourceProvider = remoteProfileDataSourceProvider;
  }

  @Override
  public ProfileDataSource get() {
    // Argument order must match the ProfileDataSource constructor: database first, remote source
    // second.
    return new ProfileDataSource(
        databaseProvider.get(), remoteProfileDataSourceProvider.get());
  }

  public static ProfileDataSource_Factory create(
      Provider<ApplicationDataBase> databaseProvider,
      Provider<RemoteProfileDataSource> remoteProfileDataSourceProvider) {
    return new ProfileDataSource_Factory(databaseProvider, remoteProfileDataSourceProvider);
  }
}
