/*
 * Dagger factory producing a RemoteProfileDataSource around the UserActionService its provider
 * returns on each get call. The static create method wraps the constructor.
 */
package com.weldatra.advodroid.datarepository.profile.datasource;

import com.weldatra.advodroid.api.services.UserActionService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemoteProfileDataSource_Factory implements Factory<RemoteProfileDataSource> {
  private final Provider<UserActionService> userActionServiceProvider;

  public RemoteProfileDataSource_Factory(Provider<UserActionService> userActionServiceProvider) {
    this.userActionServiceProvider = userActionServiceProvider;
  }

  @Override
  public RemoteProfileDataSource get() {
    // Builds one new instance per call, and nothing is cached in this factory.
    return new RemoteProfileDataSource(userActionServiceProvider.get());
  }

  public static RemoteProfileDataSource_Factory create(
      Provider<UserActionService> userActionServiceProvider) {
    return new RemoteProfileDataSource_Factory(userActionServiceProvider);
  }
}
