/*
 * Sets the two dependency fields of a PostShareJob. injectMembers pulls one instance from each
 * Provider and hands it to a static setter, which assigns the job's field directly. Callers can
 * also use those static setters to set one field with an instance they already hold.
 */
package com.weldatra.advodroid.job.useractions;

import com.weldatra.advodroid.api.services.UserActionService;
import com.weldatra.advodroid.cache.CacheManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PostShareJob_MembersInjector implements MembersInjector<PostShareJob> {
  private Provider<UserActionService> userActionServiceProvider;

  private Provider<CacheManager> mCacheManagerProvider;

  public PostShareJob_MembersInjector(
      Provider<UserActionService> userActionServiceProvider,
      Provider<CacheManager> mCacheManagerProvider) {
    this.userActionServiceProvider = userActionServiceProvider;
    this.mCacheManagerProvider = mCacheManagerProvider;
  }

  @Override
  public void injectMembers(PostShareJob instance) {
    // Each call asks both providers again, so injecting the same job twice assigns whatever they
    // return at that moment; the service is assigned before the cache manager.
    injectUserActionService(instance, userActionServiceProvider.get());
    injectMCacheManager(instance, mCacheManagerProvider.get());
  }

  public static void injectUserActionService(
      PostShareJob instance, UserActionService userActionService) {
    instance.userActionService = userActionService;
  }

  public static void injectMCacheManager(
      PostShareJob instance, CacheManager mCacheManager) {
    instance.mCacheManager = mCacheManager;
  }
}
