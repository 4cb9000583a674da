/*
 * Fills the two dependency fields of a DeviceSessionGuardActivity through Dagger's MembersInjector
 * contract. injectMembers asks each provider for a value and passes it to a static setter, handler
 * first, then cache.
 */
package com.weldatra.advodroid.devicesessionguardmanager;

import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.job.ApiJobManagerHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeviceSessionGuardActivity_MembersInjector
    implements MembersInjector<DeviceSessionGuardActivity> {
  private Provider<ApiJobManagerHandler> mApiJobManagerHandlerProvider;

  private Provider<CacheManager> mCacheManagerProvider;

  public DeviceSessionGuardActivity_MembersInjector(
      Provider<ApiJobManagerHandler> mApiJobManagerHandlerProvider,
      Provider<CacheManager> mCacheManagerProvider) {
    this.mApiJobManagerHandlerProvider = mApiJobManagerHandlerProvider;
    this.mCacheManagerProvider = mCacheManagerProvider;
  }

  @Override
  public void injectMembers(DeviceSessionGuardActivity instance) {
    // The providers are asked again on every injectMembers call, so injecting the same activity
    // twice replaces both fields.
    injectMApiJobManagerHandler(instance, mApiJobManagerHandlerProvider.get());
    injectMCacheManager(instance, mCacheManagerProvider.get());
  }

  public static void injectMApiJobManagerHandler(
      DeviceSessionGuardActivity instance, ApiJobManagerHandler mApiJobManagerHandler) {
    // Assigns the field directly, so it must stay visible to this package; the value is stored
    // without a null check.
    instance.mApiJobManagerHandler = mApiJobManagerHandler;
  }

  public static void injectMCacheManager(
      DeviceSessionGuardActivity instance, CacheManager mCacheManager) {
    instance.mCacheManager = mCacheManager;
  }
}
