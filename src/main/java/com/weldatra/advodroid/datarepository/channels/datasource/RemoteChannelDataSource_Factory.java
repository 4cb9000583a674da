/*
 * Supplies RemoteChannelDataSource instances for dependency injection from three providers: the
 * admin service, the user action service and a context. create only stores the providers, and each
 * get call resolves all three and builds a new instance.
 */
package com.weldatra.advodroid.datarepository.channels.datasource;

import android.content.Context;

import com.weldatra.advodroid.api.services.AdminService;
import com.weldatra.advodroid.api.services.UserActionService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemoteChannelDataSource_Factory implements Factory<RemoteChannelDataSource> {
  private final Provider<AdminService> adminServiceProvider;

  private final Provider<UserActionService> userActionServiceProvider;

  private final Provider<Context> contextProvider;

  public RemoteChannelDataSource_Factory(
      Provider<AdminService> adminServiceProvider,
      Provider<UserActionService> userActionServiceProvider,
      Provider<Context> contextProvider) {
    this.adminServiceProvider = adminServiceProvider;
    this.userActionServiceProvider = userActionServiceProvider;
    this.contextProvider = contextProvider;
  }

  /**
   * No instance is kept here, so sharing one RemoteChannelDataSource across callers depends on the
   * component that owns this factory.
   */
  @Override
  public RemoteChannelDataSource get() {
    return new RemoteChannelDataSource(
        adminServiceProvider.get(), userActionServiceProvider.get(), contextProvider.get());
  }

  /**
   * Static entry point that builds the factory from its providers; it resolves none of them
   * itself.
   */
  public static RemoteChannelDataSource_Factory create(
      Provider<AdminService> adminServiceProvider,
      Provider<UserActionService> userActionServiceProvider,
      Provider<Context> contextProvider) {
    return new RemoteChannelDataSource_Factory(
        adminServiceProvider, userActionServiceProvider, contextProvider);
  }
}
