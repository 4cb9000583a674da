/*
 * Sets the user action service on a ContentViewedJob: injectMembers asks the stored provider for
 * an instance and passes it to the static helper, which assigns the field.
 */
package com.weldatra.advodroid.job.useractions;

import com.weldatra.advodroid.api.services.UserActionService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContentViewedJob_MembersInjector implements MembersInjector<ContentViewedJob> {
  private Provider<UserActionService> mUserActionServiceProvider;

  public ContentViewedJob_MembersInjector(
      Provider<UserActionService> mUserActionServiceProvider) {
    this.mUserActionServiceProvider = mUserActionServiceProvider;
  }

  @Override
  public void injectMembers(ContentViewedJob instance) {
    // The provider is asked again on every call rather than once in the constructor.
    injectMUserActionService(instance, mUserActionServiceProvider.get());
  }

  public static void injectMUserActionService(
      ContentViewedJob instance, UserActionService mUserActionService) {
    instance.mUserActionService = mUserActionService;
  }
}
