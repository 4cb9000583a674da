/*
 * Fills the admin service and cache manager fields of a SwitchProgramEventHandler from the two
 * providers passed to the constructor. injectMembers asks each provider for a value with get() and
 * hands it to the matching static setter, admin service first and then cache manager. The static
 * setters can also be called directly with a value already obtained.
 */
package com.weldatra.advodroid.events.handlers;

import com.weldatra.advodroid.api.services.AdminService;
import com.weldatra.advodroid.cache.CacheManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SwitchProgramEventHandler_MembersInjector implements MembersInjector<SwitchProgramEventHandler> {
  private Provider<AdminService> mAdminServiceProvider;

  private Provider<CacheManager> mCacheManagerProvider;

  public SwitchProgramEventHandler_MembersInjector(
      Provider<AdminService> mAdminServiceProvider,
      Provider<CacheManager> mCacheManagerProvider) {
    this.mAdminServiceProvider = mAdminServiceProvider;
    this.mCacheManagerProvider = mCacheManagerProvider;
  }

  @Override
  public void injectMembers(SwitchProgramEventHandler instance) {
    // Each injection calls get() again, so whether handlers share one service or get separate ones
    // is decided by the provider, not here.
    injectMAdminService(instance, mAdminServiceProvider.get());
    injectMCacheManager(instance, mCacheManagerProvider.get());
  }

  public static void injectMAdminService(SwitchProgramEventHandler instance, AdminService mAdminService) {
    instance.mAdminService = mAdminService;
  }

  public static void injectMCacheManager(SwitchProgramEventHandler instance, CacheManager mCacheManager) {
    instance.mCacheManager = mCacheManager;
  }
}
