/*
 * Builds ProfileDataCacheManager for Dagger from context and profile repository providers. Each
 * get() resolves both and runs the constructor, which at once starts a profile refresh when a
 * profile id is stored, so every call creates an independent manager with its own LiveData.
 */
package com.weldatra.advodroid.cache;

import android.content.Context;

import com.weldatra.advodroid.datarepository.profile.ProfileRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileDataCacheManager_Factory implements Factory<ProfileDataCacheManager> {
  private final Provider<Context> mContextProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  public ProfileDataCacheManager_Factory(
      Provider<Context> mContextProvider,
      Provider<ProfileRepository> profileRepositoryProvider) {
    this.mContextProvider = mContextProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
  }

  @Override
  public ProfileDataCacheManager get() {
    return new ProfileDataCacheManager(mContextProvider.get(), profileRepositoryProvider.get());
  }

  public static ProfileDataCacheManager_Factory create(
      Provider<Context> mContextProvider,
      Provider<ProfileRepository> profileRepositoryProvider) {
    return new ProfileDataCacheManager_Factory(mContextProvider, profileRepositoryProvider);
  }
}
