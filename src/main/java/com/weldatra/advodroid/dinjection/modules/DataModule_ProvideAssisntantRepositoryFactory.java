/*
 * Factory for the AssistantRepository binding. get() takes an AssistantDataRepository from its
 * provider and passes it through DataModule.provideAssisntantRepository, which returns it
 * unchanged, typed as the interface.
 */
package com.weldatra.advodroid.dinjection.modules;

import com.weldatra.advodroid.datarepository.assistant.AssistantDataRepository;
import com.weldatra.advodroid.datarepository.assistant.AssistantRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvideAssisntantRepositoryFactory implements Factory<AssistantRepository> {
  private final DataModule module;

  private final Provider<AssistantDataRepository> assistantDataRepositoryProvider;

  public DataModule_ProvideAssisntantRepositoryFactory(
      DataModule module, Provider<AssistantDataRepository> assistantDataRepositoryProvider) {
    this.module = module;
    this.assistantDataRepositoryProvider = assistantDataRepositoryProvider;
  }

  /**
   * If the module returns null, this throws a NullPointerException with the message shown, so the
   * binding never yields null.
   */
  @Override
  public AssistantRepository get() {
    return Preconditions.checkNotNull(
        module.provideAssisntantRepository(assistantDataRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static alternative to the constructor; it stores the module and provider as given and does not
   * check them for null.
   */
  public static DataModule_ProvideAssisntantRepositoryFactory create(
      DataModule module, Provider<AssistantDataRepository> assistantDataRepositoryProvider) {
    return new DataModule_ProvideAssisntantRepositoryFactory(
        module, assistantDataRepositoryProvider);
  }
}
