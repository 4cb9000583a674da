/*
 * Fills an activity's admin service and API job manager handler fields from two Dagger providers.
 * injectMembers reads each provider once and passes the value to a matching static setter. The
 * setters assign the activity's fields directly, so those fields cannot be private.
 */
package com.weldatra.advodroid.login.programlist;

import com.weldatra.advodroid.api.services.AdminService;
import com.weldatra.advodroid.job.ApiJobManagerHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MultitenantProgamListActivity_MembersInjector
    implements MembersInjector<MultitenantProgamListActivity> {
  private Provider<AdminService> mAdminServiceProvider;

  private Provider<ApiJobManagerHandler> mApiJobManagerHandlerProvider;

  public MultitenantProgamListActivity_MembersInjector(
      Provider<AdminService> mAdminServiceProvider,
      Provider<ApiJobManagerHandler> mApiJobManagerHandlerProvider) {
    this.mAdminServiceProvider = mAdminServiceProvider;
    this.mApiJobManagerHandlerProvider = mApiJobManagerHandlerProvider;
  }

  @Override
  public void injectMembers(MultitenantProgamListActivity instance) {
    // The admin service is set before the job handler, and each provider is called separately, so
    // if the first get throws, the second field stays unset.
    injectMAdminService(instance, mAdminServiceProvider.get());
    injectMApiJobManagerHandler(instance, mApiJobManagerHandlerProvider.get());
  }

  public static void injectMAdminService(MultitenantProgamListActivity instance,
      AdminService mAdminService) {
    instance.mAdminService = mAdminService;
  }

  public static void injectMApiJobManagerHandler(MultitenantProgamListActivity instance,
      ApiJobManagerHandler mApiJobManagerHandler) {
    instance.mApiJobManagerHandler = mApiJobManagerHandler;
  }
}
