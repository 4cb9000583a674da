/*
 * Fills a GetSessionRunnable's AdminService: injectMembers asks the provider for one instance and
 * passes it to the static setter, which assigns the field directly.
 */
package com.weldatra.advodroid.service;

import com.weldatra.advodroid.api.services.AdminService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GetSessionRunnable_MembersInjector implements MembersInjector<GetSessionRunnable> {
  private Provider<AdminService> mAdminServiceProvider;

  public GetSessionRunnable_MembersInjector(
      Provider<AdminService> mAdminServiceProvider) {
    this.mAdminServiceProvider = mAdminServiceProvider;
  }

  public void injectMembers(GetSessionRunnable instance) {
    // The provider is queried on every injection, not once at construction.
    injectMAdminService(instance, mAdminServiceProvider.get());
  }

  public static void injectMAdminService(GetSessionRunnable instance, AdminService mAdminService) {
    // Direct assignment, so the field must be visible from this package.
    instance.mAdminService = mAdminService;
  }
}
