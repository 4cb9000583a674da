package com.weldatra.advodroid.activity;

import com.weldatra.advodroid.api.services.AdminService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AssetsLoadingActivity_MembersInjector implements MembersInjector<AssetsLoadingActivity> {
  private Provider<AdminService> mAdminServiceProvider;

  public AssetsLoadingActivity_MembersInjector(
      Provider<AdminService> mAdminServiceProvider) {
    this.mAdminServiceProvider = mAdminServiceProvider;
  }

  @Override
  public void injectMembers(AssetsLoadingActivity instance) {
    injectMAdminService(instance, mAdminServiceProvider.get());
  }

  public static void injectMAdminService(AssetsLoadingActivity instance, AdminService mAdminService) {
    instance.mAdminService = mAdminService;
  }
}
