/*
 * Factory that gets the FeedActivityService from NetworkModule.provideFeedActivityService and
 * throws a NullPointerException if the result is null.
 */
package com.weldatra.advodroid.dinjection.modules;

import com.weldatra.advodroid.api.services.FeedActivityService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_ProvideFeedActivityServiceFactory
    implements Factory<FeedActivityService> {
  private final NetworkModule module;

  public NetworkModule_ProvideFeedActivityServiceFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public FeedActivityService get() {
    return Preconditions.checkNotNull(
        module.provideFeedActivityService(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NetworkModule_ProvideFeedActivityServiceFactory create(NetworkModule module) {
    return new NetworkModule_ProvideFeedActivityServiceFactory(module);
  }
}
