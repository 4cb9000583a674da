/*
 * Factory that gets the AssistantService from NetworkModule.provideAssistantService and rejects a
 * null result with a NullPointerException.
 */
package com.weldatra.advodroid.dinjection.modules;

import com.weldatra.advodroid.api.services.AssistantService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_ProvideAssistantServiceFactory
    implements Factory<AssistantService> {
  private final NetworkModule module;

  public NetworkModule_ProvideAssistantServiceFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public AssistantService get() {
    return Preconditions.checkNotNull(
        module.provideAssistantService(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NetworkModule_ProvideAssistantServiceFactory create(NetworkModule module) {
    return new NetworkModule_ProvideAssistantServiceFactory(module);
  }
}
