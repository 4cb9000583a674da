/*
 * Fills the AdminService field of a LoginBootStrapActivity with a value from the Provider given at
 * construction, as a Dagger MembersInjector.
 */
package com.weldatra.advodroid.login;

import com.weldatra.advodroid.api.services.AdminService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginBootStrapActivity_MembersInjector implements MembersInjector<LoginBootStrapActivity> {
  private Provider<AdminService> mAdminServiceProvider;

  public LoginBootStrapActivity_MembersInjector(
      Provider<AdminService> mAdminServiceProvider) {
    this.mAdminServiceProvider = mAdminServiceProvider;
  }

  @Override
  public void injectMembers(LoginBootStrapActivity instance) {
    // Calls get() on every injection, so the provider's binding decides whether activities share
    // one AdminService.
    injectMAdminService(instance, mAdminServiceProvider.get());
  }

  /**
   * Static, so a caller that already holds an AdminService can set the field without building an
   * injector.
   */
  public static void injectMAdminService(LoginBootStrapActivity instance, AdminService mAdminService) {
    instance.mAdminService = mAdminService;
  }
}
