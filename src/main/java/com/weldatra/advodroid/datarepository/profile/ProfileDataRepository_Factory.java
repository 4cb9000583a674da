/*
 * Dagger factory that constructs a ProfileDataRepository from the ProfileDataSource supplied by
 * its provider each time get is called. The static create method simply wraps the constructor.
 */
package com.weldatra.advodroid.datarepository.profile;

import com.weldatra.advodroid.datarepository.profile.datasource.ProfileDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileDataRepository_Factory implements Factory<ProfileDataRepository> {
  private final Provider<ProfileDataSource> profileDataSourceProvider;

  public ProfileDataRepository_Factory(Provider<ProfileDataSource> profileDataSourceProvider) {
    this.profileDataSourceProvider = profileDataSourceProvider;
  }

  @Override
  public ProfileDataRepository get() {
    // Nothing is cached here, so every get call makes a new repository.
    return new ProfileDataRepository(profileDataSourceProvider.get());
  }

  public static ProfileDataRepository_Factory create(
      Provider<ProfileDataSource> profileDataSourceProvider) {
    return new ProfileDataRepository_Factory(profileDataSourceProvider);
  }
}
