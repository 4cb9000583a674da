/*
 * Fills the two injected fields of an OnboardingQuestionsCardDataModel from Dagger providers.
 * injectMembers asks each provider for a value and passes it to a static setter that writes the
 * field directly, the job handler first and then the feed repository.
 */
package com.weldatra.advodroid.activityfeed.cards.datamodels;

import com.weldatra.advodroid.datarepository.feeds.FeedRepository;
import com.weldatra.advodroid.job.ApiJobManagerHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OnboardingQuestionsCardDataModel_MembersInjector implements MembersInjector<OnboardingQuestionsCardDataModel> {
  private Provider<ApiJobManagerHandler> mApiJobManagerHandlerProvider;

  private Provider<FeedRepository> mFeedRepositoryProvider;

  public OnboardingQuestionsCardDataModel_MembersInjector(
      Provider<ApiJobManagerHandler> mApiJobManagerHandlerProvider,
      Provider<FeedRepository> mFeedRepositoryProvider) {
    this.mApiJobManagerHandlerProvider = mApiJobManagerHandlerProvider;
    this.mFeedRepositoryProvider = mFeedRepositoryProvider;
  }


  @Override
  public void injectMembers(OnboardingQuestionsCardDataModel instance) {
    // Each injectMembers call invokes get() again, so what the instance receives depends on how
    // each provider is scoped.
    injectMApiJobManagerHandler(instance, mApiJobManagerHandlerProvider.get());
    injectMFeedRepository(instance, mFeedRepositoryProvider.get());
  }

  public static void injectMApiJobManagerHandler(OnboardingQuestionsCardDataModel instance, ApiJobManagerHandler mApiJobManagerHandler) {
    // A direct write works only because the field is reachable from this package. The static form
    // lets a caller set one field without building an injector.
    instance.mApiJobManagerHandler = mApiJobManagerHandler;
  }

  public static void injectMFeedRepository(OnboardingQuestionsCardDataModel instance, FeedRepository mFeedRepository) {
    instance.mFeedRepository = mFeedRepository;
  }
}
