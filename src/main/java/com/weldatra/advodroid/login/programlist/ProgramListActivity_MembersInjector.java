/*
 * Fills a program list activity's admin service field from a Dagger provider, reading the provider
 * once per injectMembers call.
 */
package com.weldatra.advodroid.login.programlist;

import com.weldatra.advodroid.api.services.AdminService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProgramListActivity_MembersInjector
    implements MembersInjector<ProgramListActivity> {
  private Provider<AdminService> mAdminServiceProvider;

  public ProgramListActivity_MembersInjector(
      Provider<AdminService> mAdminServiceProvider) {
    this.mAdminServiceProvider = mAdminServiceProvider;
  }

  @Override
  public void injectMembers(ProgramListActivity instance) {
    injectMAdminService(instance, mAdminServiceProvider.get());
  }

  /**
   * Static, so the field can be set without an injector instance; the direct assignment needs the
   * field to be visible within this package.
   */
  public static void injectMAdminService(ProgramListActivity instance,
      AdminService mAdminService) {
    instance.mAdminService = mAdminService;
  }
}
