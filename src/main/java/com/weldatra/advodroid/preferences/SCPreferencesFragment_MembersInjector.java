/*
 * Fills the three injectable fields of an SCPreferencesFragment through Dagger's MembersInjector
 * contract: the constructor keeps one Provider per dependency, and injectMembers fetches an
 * instance from each and passes it to the matching static setter. The setters write the fields
 * directly, so those fields must stay visible to this package.
 */
package com.weldatra.advodroid.preferences;

import com.weldatra.advodroid.api.services.AdminService;
import com.weldatra.advodroid.job.ApiJobManagerHandler;
import com.weldatra.advodroid.util.EventQueue;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SCPreferencesFragment_MembersInjector implements MembersInjector<SCPreferencesFragment> {
  private Provider<AdminService> mAdminServiceProvider;
  private Provider<ApiJobManagerHandler> mApiJobManagerHandlerProvider;
  private Provider<EventQueue> mEventQueueProvider;

  public SCPreferencesFragment_MembersInjector(
      Provider<AdminService> mAdminServiceProvider,
      Provider<ApiJobManagerHandler> mApiJobManagerHandlerProvider,
      Provider<EventQueue> mEventQueueProvider) {
    this.mAdminServiceProvider = mAdminServiceProvider;
    this.mApiJobManagerHandlerProvider = mApiJobManagerHandlerProvider;
    this.mEventQueueProvider = mEventQueueProvider;
  }

  @Override
  public void injectMembers(SCPreferencesFragment instance) {
    // get() is called on every injection, so whether fragments share an instance depends on each
    // provider's scope, not on this class.
    injectMAdminService(instance, mAdminServiceProvider.get());
    injectMApiJobManagerHandler(instance, mApiJobManagerHandlerProvider.get());
    injectMEventQueue(instance, mEventQueueProvider.get());
  }

  /**
   * Public and static so a caller holding an instance already can set the field without a
   * Provider.
   */
  public static void injectMAdminService(
      SCPreferencesFragment instance, AdminService mAdminService) {
    instance.mAdminService = mAdminService;
  }

  public static void injectMApiJobManagerHandler(
      SCPreferencesFragment instance, ApiJobManagerHandler mApiJobManagerHandler) {
    instance.mApiJobManagerHandler = mApiJobManagerHandler;
  }

  public static void injectMEventQueue(SCPreferencesFragment instance, EventQueue mEventQueue) {
    instance.mEventQueue = mEventQueue;
  }
}
