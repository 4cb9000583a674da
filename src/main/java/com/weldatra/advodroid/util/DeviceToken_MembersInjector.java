/*
 * Sets the AdminService field of a DeviceToken by taking one instance from the stored Provider and
 * assigning it through the static setter, which callers can also use directly with an instance
 * they hold.
 */
package com.weldatra.advodroid.util;

import com.weldatra.advodroid.api.services.AdminService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeviceToken_MembersInjector implements MembersInjector<DeviceToken> {
  private Provider<AdminService> mAdminServiceProvider;

  public DeviceToken_MembersInjector(
      Provider<AdminService> mAdminServiceProvider) {
    this.mAdminServiceProvider = mAdminServiceProvider;
  }

  public void injectMembers(DeviceToken instance) {
    injectMAdminService(instance, mAdminServiceProvider.get());
  }

  public static void injectMAdminService(DeviceToken instance, AdminService mAdminService) {
    instance.mAdminService = mAdminService;
  }
}
