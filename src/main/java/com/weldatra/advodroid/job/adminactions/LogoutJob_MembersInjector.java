/*
 * Sets the admin service on a LogoutJob: injectMembers pulls one instance from the stored provider
 * and passes it to the static helper, which writes the job's field directly.
 */
package com.weldatra.advodroid.job.adminactions;

import com.weldatra.advodroid.api.services.AdminService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LogoutJob_MembersInjector implements MembersInjector<LogoutJob> {
  private Provider<AdminService> mAdminServiceProvider;

  public LogoutJob_MembersInjector(
      Provider<AdminService> mAdminServiceProvider) {
    this.mAdminServiceProvider = mAdminServiceProvider;
  }

  @Override
  public void injectMembers(LogoutJob instance) {
    injectMAdminService(instance, mAdminServiceProvider.get());
  }

  public static void injectMAdminService(LogoutJob instance, AdminService mAdminService) {
    instance.mAdminService = mAdminService;
  }
}
