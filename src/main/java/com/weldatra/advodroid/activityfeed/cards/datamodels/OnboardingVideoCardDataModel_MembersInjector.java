/*
 * Sets the single job-handler field of an OnboardingVideoCardDataModel under Dagger's
 * MembersInjector contract. It fetches a value from the provider on each injectMembers call.
 */
package com.weldatra.advodroid.activityfeed.cards.datamodels;

import com.weldatra.advodroid.job.ApiJobManagerHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OnboardingVideoCardDataModel_MembersInjector implements MembersInjector<OnboardingVideoCardDataModel> {
  private Provider<ApiJobManagerHandler> mApiJobManagerHandlerProvider;

  public OnboardingVideoCardDataModel_MembersInjector(
      Provider<ApiJobManagerHandler> mApiJobManagerHandlerProvider) {
    this.mApiJobManagerHandlerProvider = mApiJobManagerHandlerProvider;
  }


  @Override
  public void injectMembers(OnboardingVideoCardDataModel instance) {
    injectMApiJobManagerHandler(instance, mApiJobManagerHandlerProvider.get());
  }

  public static void injectMApiJobManagerHandler(OnboardingVideoCardDataModel instance, ApiJobManagerHandler mApiJobManagerHandler) {
    // Assigns straight to a field that must be visible within this package. A null instance throws
    // NullPointerException here.
    instance.mApiJobManagerHandler = mApiJobManagerHandler;
  }
}
