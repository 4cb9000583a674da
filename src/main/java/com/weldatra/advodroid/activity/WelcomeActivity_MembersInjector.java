/*
 * Dagger member injector for WelcomeActivity: injectMembers takes a fresh AdminService from the
 * provider held since construction and writes it into the activity's mAdminService field.
 */
package com.weldatra.advodroid.activity;

import com.weldatra.advodroid.api.services.AdminService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WelcomeActivity_MembersInjector implements MembersInjector<WelcomeActivity> {
  private Provider<AdminService> mAdminServiceProvider;

  public WelcomeActivity_MembersInjector(
      Provider<AdminService> mAdminServiceProvider) {
    this.mAdminServiceProvider = mAdminServiceProvider;
  }

  @Override
  public void injectMembers(WelcomeActivity instance) {
    injectMAdminService(instance, mAdminServiceProvider.get());
  }

  /**
   * Assigns the field directly with no null check, so a null service is stored as is.
   */
  public static void injectMAdminService(WelcomeActivity instance, AdminService mAdminService) {
    instance.mAdminService = mAdminService;
  }
}
