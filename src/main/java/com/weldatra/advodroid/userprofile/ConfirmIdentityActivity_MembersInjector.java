/*
 * Supplies a ConfirmIdentityActivity with its cache manager, job manager handler and user action
 * service. The constructor keeps three Providers, and injectMembers draws one value from each, in
 * that order. Each value goes to the matching static setter, which assigns the activity's field
 * with no checks. Because the setters write the fields directly, those fields must be reachable
 * from this package.
 */
package com.weldatra.advodroid.userprofile;

import com.weldatra.advodroid.api.services.UserActionService;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.job.ApiJobManagerHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConfirmIdentityActivity_MembersInjector
    implements MembersInjector<ConfirmIdentityActivity> {
  private Provider<CacheManager> mCacheManagerProvider;

  private Provider<ApiJobManagerHandler> mApiJobManagerHandlerProvider;

  private Provider<UserActionService> mUserActionServiceProvider;

  public ConfirmIdentityActivity_MembersInjector(
      Provider<CacheManager> mCacheManagerProvider,
      Provider<ApiJobManagerHandler> mApiJobManagerHandlerProvider,
      Provider<UserActionService> mUserActionServiceProvider) {
    this.mCacheManagerProvider = mCacheManagerProvider;
    this.mApiJobManagerHandlerProvider = mApiJobManagerHandlerProvider;
    this.mUserActionServiceProvider = mUserActionServiceProvider;
  }

  @Override
  public void injectMembers(ConfirmIdentityActivity instance) {
    // Providers are called in field order, so if one throws, the fields after it stay unassigned.
    injectMCacheManager(instance, mCacheManagerProvider.get());
    injectMApiJobManagerHandler(instance, mApiJobManagerHandlerProvider.get());
    injectMUserActionService(instance, mUserActionServiceProvider.get());
  }

  public static void injectMCacheManager(ConfirmIdentityActivity instance, CacheManager mCacheManager) {
    instance.mCacheManager = mCacheManager;
  }

  public static void injectMApiJobManagerHandler(
      ConfirmIdentityActivity instance, ApiJobManagerHandler mApiJobManagerHandler) {
    instance.mApiJobManagerHandler = mApiJobManagerHandler;
  }

  public static void injectMUserActionService(
      ConfirmIdentityActivity instance, UserActionService mUserActionService) {
    instance.mUserActionService = mUserActionService;
  }
}
