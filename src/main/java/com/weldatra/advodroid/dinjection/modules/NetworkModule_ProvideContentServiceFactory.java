/*
 * Factory that gets the ContentService from NetworkModule.provideContentService and throws a
 * NullPointerException on a null result.
 */
package com.weldatra.advodroid.dinjection.modules;

import com.weldatra.advodroid.api.services.ContentService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_ProvideContentServiceFactory implements Factory<ContentService> {
  private final NetworkModule module;

  public NetworkModule_ProvideContentServiceFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public ContentService get() {
    return Preconditions.checkNotNull(
        module.provideContentService(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NetworkModule_ProvideContentServiceFactory create(NetworkModule module) {
    return new NetworkModule_ProvideContentServiceFactory(module);
  }
}
