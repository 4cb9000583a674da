/*
 * Gives a ShareIntentBlankActivity its UserActionService through Dagger: injectMembers fetches one
 * service from the provider and hands it to the static setter, which writes the activity's field
 * without any check.
 */
package com.weldatra.advodroid.ui.common;

import com.weldatra.advodroid.api.services.UserActionService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShareIntentBlankActivity_MembersInjector implements MembersInjector<ShareIntentBlankActivity> {
  private Provider<UserActionService> mUserActionServiceProvider;

  public ShareIntentBlankActivity_MembersInjector(
      Provider<UserActionService> mUserActionServiceProvider) {
    this.mUserActionServiceProvider = mUserActionServiceProvider;
  }

  @Override
  public void injectMembers(ShareIntentBlankActivity instance) {
    injectMUserActionService(instance, mUserActionServiceProvider.get());

  }

  /**
   * Static, so a service can be assigned without a provider; a null argument is simply stored as
   * null.
   */
  public static void injectMUserActionService(ShareIntentBlankActivity instance, UserActionService mUserActionService) {
    instance.mUserActionService = mUserActionService;
  }
}
