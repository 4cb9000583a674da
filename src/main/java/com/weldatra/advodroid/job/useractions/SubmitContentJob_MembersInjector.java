/*
 * Sets the user action service and cache manager on a SubmitContentJob. It takes values from the
 * two Dagger providers given to the constructor and writes each one through its own static setter.
 */
package com.weldatra.advodroid.job.useractions;

import com.weldatra.advodroid.api.services.UserActionService;
import com.weldatra.advodroid.cache.CacheManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubmitContentJob_MembersInjector implements MembersInjector<SubmitContentJob> {
  private Provider<UserActionService> mUserActionServiceProvider;

  private Provider<CacheManager> mCacheManagerProvider;

  public SubmitContentJob_MembersInjector(
      Provider<UserActionService> mUserActionServiceProvider,
      Provider<CacheManager> mCacheManagerProvider) {
    this.mUserActionServiceProvider = mUserActionServiceProvider;
    this.mCacheManagerProvider = mCacheManagerProvider;
  }

  @Override
  public void injectMembers(SubmitContentJob instance) {
    // The service is set before the cache manager. If the first provider throws, the cache manager
    // stays unassigned.
    injectMUserActionService(instance, mUserActionServiceProvider.get());
    injectMCacheManager(instance, mCacheManagerProvider.get());
  }

  public static void injectMUserActionService(SubmitContentJob instance,
      UserActionService mUserActionService) {
    instance.mUserActionService = mUserActionService;
  }

  public static void injectMCacheManager(SubmitContentJob instance, CacheManager mCacheManager) {
    // Assigns the field directly, without a null check.
    instance.mCacheManager = mCacheManager;
  }
}
