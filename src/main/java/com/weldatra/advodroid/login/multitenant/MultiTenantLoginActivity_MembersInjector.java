/*
 * Sets the authentication and admin service fields of a MultiTenantLoginActivity instance by
 * asking each stored provider for a value and writing it through a static per-field setter.
 */
package com.weldatra.advodroid.login.multitenant;

import com.weldatra.advodroid.api.services.AdminService;
import com.weldatra.advodroid.api.services.AuthenticationService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MultiTenantLoginActivity_MembersInjector implements MembersInjector<MultiTenantLoginActivity> {
  private Provider<AuthenticationService> mAuthenticationServiceProvider;

  private Provider<AdminService> mAdminServiceProvider;

  public MultiTenantLoginActivity_MembersInjector(
      Provider<AuthenticationService> mAuthenticationServiceProvider,
      Provider<AdminService> mAdminServiceProvider) {
    this.mAuthenticationServiceProvider = mAuthenticationServiceProvider;
    this.mAdminServiceProvider = mAdminServiceProvider;
  }

  @Override
  public void injectMembers(MultiTenantLoginActivity instance) {
    // Authentication is fetched and set before admin, and each injection calls get() on its
    // provider again.
    injectMAuthenticationService(instance, mAuthenticationServiceProvider.get());
    injectMAdminService(instance, mAdminServiceProvider.get());
  }

  public static void injectMAuthenticationService(MultiTenantLoginActivity instance,
      AuthenticationService mAuthenticationService) {
    // Direct assignment relies on the activity sharing this package and the field not being
    // private.
    instance.mAuthenticationService = mAuthenticationService;
  }

  public static void injectMAdminService(MultiTenantLoginActivity instance,
      AdminService mAdminService) {
    instance.mAdminService = mAdminService;
  }
}
