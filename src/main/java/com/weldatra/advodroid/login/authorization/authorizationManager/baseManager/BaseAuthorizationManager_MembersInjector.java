/*
 * Fills the service and cache fields of an existing BaseAuthorizationManager under Dagger's
 * MembersInjector contract. The constructor keeps one provider per field. injectMembers asks each
 * provider for a value and passes it to the matching static setter, which writes that field.
 */
package com.weldatra.advodroid.login.authorization.authorizationManager.baseManager;

import com.weldatra.advodroid.api.services.AdminService;
import com.weldatra.advodroid.api.services.AuthenticationService;
import com.weldatra.advodroid.api.services.UserActionService;
import com.weldatra.advodroid.cache.CacheManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseAuthorizationManager_MembersInjector implements MembersInjector<BaseAuthorizationManager> {
  private Provider<AdminService> mAdminServiceProvider;

  private Provider<AuthenticationService> mAuthenticationServiceProvider;

  private Provider<UserActionService> mUserActionServiceProvider;

  private Provider<CacheManager> mCacheManagerProvider;

  /**
   * Only stores the providers; no value is fetched until injectMembers runs.
   */
  public BaseAuthorizationManager_MembersInjector(
      Provider<AdminService> mAdminServiceProvider,
      Provider<AuthenticationService> mAuthenticationServiceProvider,
      Provider<UserActionService> mUserActionServiceProvider,
      Provider<CacheManager> mCacheManagerProvider) {
    this.mAdminServiceProvider = mAdminServiceProvider;
    this.mAuthenticationServiceProvider = mAuthenticationServiceProvider;
    this.mUserActionServiceProvider = mUserActionServiceProvider;
    this.mCacheManagerProvider = mCacheManagerProvider;
  }

  @Override
  public void injectMembers(BaseAuthorizationManager instance) {
    // get() is called on every provider at each injection, so whether instances share a service
    // depends on each provider's scoping. Fields are set in admin, authentication, user action,
    // cache order.
    injectMAdminService(instance, mAdminServiceProvider.get());
    injectMAuthenticationService(instance, mAuthenticationServiceProvider.get());
    injectMUserActionService(instance, mUserActionServiceProvider.get());
    injectMCacheManager(instance, mCacheManagerProvider.get());
  }

  /**
   * Assigns the field directly, which compiles only because BaseAuthorizationManager is in this
   * package and the field is not private. It can also be called alone to set one field with a
   * chosen value.
   */
  public static void injectMAdminService(BaseAuthorizationManager instance,
      AdminService mAdminService) {
    instance.mAdminService = mAdminService;
  }

  public static void injectMAuthenticationService(BaseAuthorizationManager instance,
      AuthenticationService mAuthenticationService) {
    instance.mAuthenticationService = mAuthenticationService;
  }

  public static void injectMUserActionService(BaseAuthorizationManager instance,
      UserActionService mUserActionService) {
    instance.mUserActionService = mUserActionService;
  }

  public static void injectMCacheManager(BaseAuthorizationManager instance,
      CacheManager mCacheManager) {
    instance.mCacheManager = mCacheManager;
  }
}
