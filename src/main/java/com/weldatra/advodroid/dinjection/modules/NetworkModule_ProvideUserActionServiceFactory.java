/*
 * Factory that gets the UserActionService from NetworkModule.provideUserActionService and throws a
 * NullPointerException if the result is null.
 */
package com.weldatra.advodroid.dinjection.modules;

import com.weldatra.advodroid.api.services.UserActionService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_ProvideUserActionServiceFactory
    implements Factory<UserActionService> {
  private final NetworkModule module;

  public NetworkModule_ProvideUserActionServiceFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public UserActionService get() {
    return Preconditions.checkNotNull(
        module.provideUserActionService(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NetworkModule_ProvideUserActionServiceFactory create(NetworkModule module) {
    return new NetworkModule_ProvideUserActionServiceFactory(module);
  }
}
