/*
 * Sets the two dependency fields of a BaseQuestionCardModel through Dagger's MembersInjector
 * contract. injectMembers asks each stored Provider for a value and passes it to a static setter
 * that writes the matching field on the instance. Callers can also use the static setters directly
 * with their own values.
 */
package com.weldatra.advodroid.activityfeed.cards.datamodels.base;

import com.weldatra.advodroid.datarepository.feeds.FeedRepository;
import com.weldatra.advodroid.job.ApiJobManagerHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseQuestionCardModel_MembersInjector implements MembersInjector<BaseQuestionCardModel> {
  private Provider<ApiJobManagerHandler> mApiJobManagerHandlerProvider;

  private Provider<FeedRepository> mFeedRepositoryProvider;

  public BaseQuestionCardModel_MembersInjector(
      Provider<ApiJobManagerHandler> mApiJobManagerHandlerProvider,
      Provider<FeedRepository> mFeedRepositoryProvider) {
    this.mApiJobManagerHandlerProvider = mApiJobManagerHandlerProvider;
    this.mFeedRepositoryProvider = mFeedRepositoryProvider;
  }

  @Override
  public void injectMembers(BaseQuestionCardModel instance) {
    // get() is called again on every injection, so whether cards share one handler or repository
    // depends on how each provider is scoped.
    injectMApiJobManagerHandler(instance, mApiJobManagerHandlerProvider.get());
    injectMFeedRepository(instance, mFeedRepositoryProvider.get());
  }

  public static void injectMApiJobManagerHandler(
      BaseQuestionCardModel instance, ApiJobManagerHandler mApiJobManagerHandler) {
    // Assigns the field directly with no null check, so a null argument leaves the field null.
    instance.mApiJobManagerHandler = mApiJobManagerHandler;
  }

  public static void injectMFeedRepository(
      BaseQuestionCardModel instance, FeedRepository mFeedRepository) {
    instance.mFeedRepository = mFeedRepository;
  }
}
