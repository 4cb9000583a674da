/*
 * Factory that produces an AssistantMessagesInteractor by calling
 * AssistantModule.provideInteractor. It can do this in two ways: get() takes each argument from
 * its Provider, and the static proxy method takes ready-made arguments. Both paths throw a
 * NullPointerException with the given message if the module returns null.
 */
package com.weldatra.advodroid.dinjection.modules;

import com.weldatra.advodroid.api.network.ErrorHandler;
import com.weldatra.advodroid.api.services.AssistantService;
import com.weldatra.advodroid.assistant.AssistantMessagesInteractor;
import com.weldatra.advodroid.datarepository.assistant.AssistantRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AssistantModule_ProvideInteractorFactory implements Factory<AssistantMessagesInteractor> {
  private AssistantModule module;

  private Provider<AssistantService> assistantServiceProvider;

  private Provider<AssistantRepository> assistantRepositoryProvider;

  private Provider<ErrorHandler> errorHandlerProvider;

  @Override
  public AssistantMessagesInteractor get() {
    return Preconditions.checkNotNull(
        module.provideInteractor(
            assistantServiceProvider.get(),
            assistantRepositoryProvider.get(),
            errorHandlerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Builds the interactor from an explicit module instance and dependencies that already exist,
   * without using the providers.
   */
  public static AssistantMessagesInteractor proxyProvideInteractor(
      AssistantModule instance,
      AssistantService assistantService,
      AssistantRepository assistantRepository,
      ErrorHandler errorHandler) {
    return Preconditions.checkNotNull(
        instance.provideInteractor(assistantService, assistantRepository, errorHandler),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
