/*
 * Sets the user action service on an AcknowledgeNotificationJob; injectMembers asks the provider
 * for an instance and hands it to the static helper, which assigns the job's field.
 */
package com.weldatra.advodroid.job.useractions;

import com.weldatra.advodroid.api.services.UserActionService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AcknowledgeNotificationJob_MembersInjector
    implements MembersInjector<AcknowledgeNotificationJob> {
  private Provider<UserActionService> mUserActionServiceProvider;

  public AcknowledgeNotificationJob_MembersInjector(
      Provider<UserActionService> mUserActionServiceProvider) {
    this.mUserActionServiceProvider = mUserActionServiceProvider;
  }

  @Override
  public void injectMembers(AcknowledgeNotificationJob instance) {
    injectMUserActionService(instance, mUserActionServiceProvider.get());
  }

  /**
   * Can be called on its own to set the field without a provider, since it only assigns the value
   * it is given.
   */
  public static void injectMUserActionService(
      AcknowledgeNotificationJob instance, UserActionService mUserActionService) {
    instance.mUserActionService = mUserActionService;
  }
}
