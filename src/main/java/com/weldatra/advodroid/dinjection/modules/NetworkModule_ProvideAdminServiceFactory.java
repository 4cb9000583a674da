/*
 * Factory that gets the AdminService from NetworkModule.provideAdminService and throws a
 * NullPointerException if it is null.
 */
package com.weldatra.advodroid.dinjection.modules;

import com.weldatra.advodroid.api.services.AdminService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_ProvideAdminServiceFactory implements Factory<AdminService> {
  private final NetworkModule module;

  public NetworkModule_ProvideAdminServiceFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public AdminService get() {
    return Preconditions.checkNotNull(
        module.provideAdminService(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NetworkModule_ProvideAdminServiceFactory create(NetworkModule module) {
    return new NetworkModule_ProvideAdminServiceFactory(module);
  }
}
