/*
 * Factory for ApiJobManagerHandler. get() takes a JobCacheManager from its provider and passes it
 * to NetworkModule.provideApiJobManagetHandler, which builds and initialises the handler with the
 * module's context.
 */
package com.weldatra.advodroid.dinjection.modules;

import com.weldatra.advodroid.cache.JobCacheManager;
import com.weldatra.advodroid.job.ApiJobManagerHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideApiJobManagetHandlerFactory
    implements Factory<ApiJobManagerHandler> {
  private final NetworkModule module;

  private final Provider<JobCacheManager> jobCacheManagerProvider;

  public NetworkModule_ProvideApiJobManagetHandlerFactory(
      NetworkModule module, Provider<JobCacheManager> jobCacheManagerProvider) {
    this.module = module;
    this.jobCacheManagerProvider = jobCacheManagerProvider;
  }

  @Override
  public ApiJobManagerHandler get() {
    return Preconditions.checkNotNull(
        module.provideApiJobManagetHandler(jobCacheManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static alternative to the constructor; the module and provider are stored without checks.
   */
  public static NetworkModule_ProvideApiJobManagetHandlerFactory create(
      NetworkModule module, Provider<JobCacheManager> jobCacheManagerProvider) {
    return new NetworkModule_ProvideApiJobManagetHandlerFactory(module, jobCacheManagerProvider);
  }
}
