/*
 * Sets the handler field on an existing PushNotificationManager with a value from a Provider,
 * following Dagger's MembersInjector contract.
 */
package com.weldatra.advodroid.pushnotification;

import com.weldatra.advodroid.job.ApiJobManagerHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PushNotificationManager_MembersInjector implements MembersInjector<PushNotificationManager> {
  private Provider<ApiJobManagerHandler> mApiJobManagerHandlerProvider;

  public PushNotificationManager_MembersInjector(
      Provider<ApiJobManagerHandler> mApiJobManagerHandlerProvider) {
    this.mApiJobManagerHandlerProvider = mApiJobManagerHandlerProvider;
  }

  @Override
  public void injectMembers(PushNotificationManager instance) {
    // Calls the provider on each injection, so whether managers share one handler depends on the
    // provider's scope.
    injectMApiJobManagerHandler(instance, mApiJobManagerHandlerProvider.get());
  }

  /**
   * Static, so a caller that already holds a handler can set the field without a provider.
   */
  public static void injectMApiJobManagerHandler(
      PushNotificationManager instance, ApiJobManagerHandler mApiJobManagerHandler) {
    instance.mApiJobManagerHandler = mApiJobManagerHandler;
  }
}
