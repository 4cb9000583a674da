/*
 * Fills the AdminService field of a DeviceSessionGuardManager, taking one value from the provider
 * per injectMembers call.
 */
package com.weldatra.advodroid.devicesessionguardmanager;

import com.weldatra.advodroid.api.services.AdminService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeviceSessionGuardManager_MembersInjector
    implements MembersInjector<DeviceSessionGuardManager> {
  private Provider<AdminService> adminServiceProvider;

  public DeviceSessionGuardManager_MembersInjector(
      Provider<AdminService> adminServiceProvider) {
    this.adminServiceProvider = adminServiceProvider;
  }

  @Override
  public void injectMembers(DeviceSessionGuardManager instance) {
    injectAdminService(instance, adminServiceProvider.get());
  }

  public static void injectAdminService(
      DeviceSessionGuardManager instance, AdminService adminService) {
    // Callers can also set the field through this setter without a provider; the value is stored
    // as given.
    instance.adminService = adminService;
  }
}
