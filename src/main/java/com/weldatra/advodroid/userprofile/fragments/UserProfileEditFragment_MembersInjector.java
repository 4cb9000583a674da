/*
 * Sets the three service fields of a UserProfileEditFragment from Providers handed to the
 * constructor. injectMembers asks each Provider for a value and passes it to a matching static
 * setter that writes the fragment's field directly, in the order job manager handler, cache
 * manager, user action service. Each setter can also be called on its own to set one field.
 */
package com.weldatra.advodroid.userprofile.fragments;

import com.weldatra.advodroid.api.services.UserActionService;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.job.ApiJobManagerHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserProfileEditFragment_MembersInjector implements MembersInjector<UserProfileEditFragment> {
  private Provider<ApiJobManagerHandler> mApiJobManagerHandlerProvider;

  private Provider<CacheManager> mCacheManagerProvider;

  private Provider<UserActionService> mUserActionServiceProvider;

  public UserProfileEditFragment_MembersInjector(
      Provider<ApiJobManagerHandler> mApiJobManagerHandlerProvider,
      Provider<CacheManager> mCacheManagerProvider,
      Provider<UserActionService> mUserActionServiceProvider) {
    // Providers are only stored here, and no dependency is obtained until injectMembers runs, so a
    // null Provider surfaces then as a NullPointerException.
    this.mApiJobManagerHandlerProvider = mApiJobManagerHandlerProvider;
    this.mCacheManagerProvider = mCacheManagerProvider;
    this.mUserActionServiceProvider = mUserActionServiceProvider;
  }

  @Override
  public void injectMembers(UserProfileEditFragment instance) {
    injectMApiJobManagerHandler(instance, mApiJobManagerHandlerProvider.get());
    injectMCacheManager(instance, mCacheManagerProvider.get());
    injectMUserActionService(instance, mUserActionServiceProvider.get());
  }

  public static void injectMApiJobManagerHandler(
      UserProfileEditFragment instance, ApiJobManagerHandler mApiJobManagerHandler) {
    // The value is assigned as given, null included, with no check.
    instance.mApiJobManagerHandler = mApiJobManagerHandler;
  }

  public static void injectMCacheManager(
      UserProfileEditFragment instance, CacheManager mCacheManager) {
    instance.mCacheManager = mCacheManager;
  }

  public static void injectMUserActionService(
      UserProfileEditFragment instance, UserActionService mUserActionService) {
    instance.mUserActionService = mUserActionService;
  }
}
