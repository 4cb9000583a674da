/*
 * Fills five fields of a UserProfileFragment (cache manager, content service, user action service,
 * profile repository and error handler) from Providers passed to the constructor. injectMembers
 * calls get() on each Provider once per call and passes the result to a static setter that assigns
 * the fragment's field directly. Injecting the same fragment twice therefore overwrites every
 * field with whatever the Providers return the second time. The static setters let one field be
 * set alone without the others.
 */
package com.weldatra.advodroid.userprofile.fragments;

import com.weldatra.advodroid.api.network.ErrorHandler;
import com.weldatra.advodroid.api.services.ContentService;
import com.weldatra.advodroid.api.services.UserActionService;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.datarepository.profile.ProfileRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserProfileFragment_MembersInjector implements MembersInjector<UserProfileFragment> {
  private Provider<CacheManager> mCacheManagerProvider;

  private Provider<ContentService> mContentServiceProvider;

  private Provider<UserActionService> mUserActionServiceProvider;

  private Provider<ProfileRepository> mProfileRepositoryProvider;

  private Provider<ErrorHandler> errorHandlerProvider;

  public UserProfileFragment_MembersInjector(
      Provider<CacheManager> mCacheManagerProvider,
      Provider<ContentService> mContentServiceProvider,
      Provider<UserActionService> mUserActionServiceProvider,
      Provider<ProfileRepository> mProfileRepositoryProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    // Storing the Providers defers creating each dependency until injectMembers, so the
    // constructor does no work beyond these assignments.
    this.mCacheManagerProvider = mCacheManagerProvider;
    this.mContentServiceProvider = mContentServiceProvider;
    this.mUserActionServiceProvider = mUserActionServiceProvider;
    this.mProfileRepositoryProvider = mProfileRepositoryProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public void injectMembers(UserProfileFragment instance) {
    // The setters run in this fixed order, so if one get() throws, the fields later in the list
    // keep their previous values.
    injectMCacheManager(instance, mCacheManagerProvider.get());
    injectMContentService(instance, mContentServiceProvider.get());
    injectMUserActionService(instance, mUserActionServiceProvider.get());
    injectMProfileRepository(instance, mProfileRepositoryProvider.get());
    injectErrorHandler(instance, errorHandlerProvider.get());
  }

  public static void injectMCacheManager(
      UserProfileFragment instance, CacheManager mCacheManager) {
    instance.mCacheManager = mCacheManager;
  }

  public static void injectMContentService(
      UserProfileFragment instance, ContentService mContentService) {
    instance.mContentService = mContentService;
  }

  public static void injectMUserActionService(
      UserProfileFragment instance, UserActionService mUserActionService) {
    instance.mUserActionService = mUserActionService;
  }

  public static void injectMProfileRepository(
      UserProfileFragment instance, ProfileRepository mProfileRepository) {
    instance.mProfileRepository = mProfileRepository;
  }

  public static void injectErrorHandler(
      UserProfileFragment instance, ErrorHandler errorHandler) {
    // Like the other setters, this writes the value without a null check.
    instance.errorHandler = errorHandler;
  }
}
