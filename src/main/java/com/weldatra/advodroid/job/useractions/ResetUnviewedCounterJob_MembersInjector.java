/*
 * Fills the single FeedActivityService field of a ResetUnviewedCounterJob. injectMembers takes one
 * instance from the provider kept since construction and assigns it through the static setter,
 * which writes the field directly and stores null as given.
 */
package com.weldatra.advodroid.job.useractions;

import com.weldatra.advodroid.api.services.FeedActivityService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ResetUnviewedCounterJob_MembersInjector
    implements MembersInjector<ResetUnviewedCounterJob> {
  private Provider<FeedActivityService> mFeedActivityServiceProvider;

  public ResetUnviewedCounterJob_MembersInjector(
      Provider<FeedActivityService> mFeedActivityServiceProvider) {
    this.mFeedActivityServiceProvider = mFeedActivityServiceProvider;
  }

  @Override
  public void injectMembers(ResetUnviewedCounterJob instance) {
    injectMFeedActivityService(instance, mFeedActivityServiceProvider.get());
  }

  public static void injectMFeedActivityService(
      ResetUnviewedCounterJob instance, FeedActivityService mFeedActivityService) {
    instance.mFeedActivityService = mFeedActivityService;
  }
}
