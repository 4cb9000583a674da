/*
 * Factory that gets the AuthenticationService from NetworkModule.provideAuthenticationService and
 * throws a NullPointerException if the module returns null.
 */
package com.weldatra.advodroid.dinjection.modules;

import com.weldatra.advodroid.api.services.AuthenticationService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_ProvideAuthenticationServiceFactory
    implements Factory<AuthenticationService> {
  private final NetworkModule module;

  public NetworkModule_ProvideAuthenticationServiceFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public AuthenticationService get() {
    return Preconditions.checkNotNull(
        module.provideAuthenticationService(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NetworkModule_ProvideAuthenticationServiceFactory create(NetworkModule module) {
    return new NetworkModule_ProvideAuthenticationServiceFactory(module);
  }
}
