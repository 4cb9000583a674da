/*
 * Sets the AdminService field of a BottomNavigationManager; injectMembers asks the stored provider
 * for a value on each call and hands it to the static setter, which callers can also use directly.
 */
package com.weldatra.advodroid.bottomnav;

import com.weldatra.advodroid.api.services.AdminService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BottomNavigationManager_MembersInjector implements MembersInjector<BottomNavigationManager> {
  private Provider<AdminService> adminServiceProvider;

  public BottomNavigationManager_MembersInjector(
      Provider<AdminService> adminServiceProvider) {
    this.adminServiceProvider = adminServiceProvider;
  }


  @Override
  public void injectMembers(BottomNavigationManager instance) {
    injectAdminService(instance, adminServiceProvider.get());
  }

  public static void injectAdminService(BottomNavigationManager instance, AdminService adminService) {
    // Direct field assignment compiles only because the field is not private and this class shares
    // its package.
    instance.adminService = adminService;

  }

}
