/*
 * Factory for the ProfileRepository binding. get() takes a ProfileDataRepository from its provider
 * and routes it through DataModule.provideProfileRepository, which returns it unchanged, typed as
 * the interface.
 */
package com.weldatra.advodroid.dinjection.modules;

import com.weldatra.advodroid.datarepository.profile.ProfileDataRepository;
import com.weldatra.advodroid.datarepository.profile.ProfileRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvideProfileRepositoryFactory
    implements Factory<ProfileRepository> {
  private final DataModule module;

  private final Provider<ProfileDataRepository> profileDataRepositoryProvider;

  public DataModule_ProvideProfileRepositoryFactory(
      DataModule module, Provider<ProfileDataRepository> profileDataRepositoryProvider) {
    this.module = module;
    this.profileDataRepositoryProvider = profileDataRepositoryProvider;
  }

  /**
   * Throws a NullPointerException with the message shown if the module returns null, so callers
   * never receive null. The provider is queried on every call.
   */
  @Override
  public ProfileRepository get() {
    return Preconditions.checkNotNull(
        module.provideProfileRepository(profileDataRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static alternative to the constructor; the arguments are stored as given, without null checks.
   */
  public static DataModule_ProvideProfileRepositoryFactory create(
      DataModule module, Provider<ProfileDataRepository> profileDataRepositoryProvider) {
    return new DataModule_ProvideProfileRepositoryFactory(module, profileDataRepositoryProvider);
  }
}
