/*
 * Sets the single user action service dependency of an UploadProfileImageJob from the Dagger
 * provider given to the constructor.
 */
package com.weldatra.advodroid.job.useractions;

import com.weldatra.advodroid.api.services.UserActionService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UploadProfileImageJob_MembersInjector
    implements MembersInjector<UploadProfileImageJob> {
  private Provider<UserActionService> mUserActionServiceProvider;

  public UploadProfileImageJob_MembersInjector(
      Provider<UserActionService> mUserActionServiceProvider) {
    this.mUserActionServiceProvider = mUserActionServiceProvider;
  }

  @Override
  public void injectMembers(UploadProfileImageJob instance) {
    // Asks the provider for a value every time a job is injected.
    injectMUserActionService(instance, mUserActionServiceProvider.get());
  }

  public static void injectMUserActionService(UploadProfileImageJob instance,
      UserActionService mUserActionService) {
    // Assigns the field directly, without a null check.
    instance.mUserActionService = mUserActionService;
  }
}
