/*
 * Fills the user action service, authentication service and feed repository fields of a
 * SubmitAnswerJob from Dagger providers. The constructor keeps one Provider for each dependency.
 * injectMembers asks each provider for a value and passes it to a static setter that writes the
 * matching field. The setters can also be called alone to set a single field.
 */
package com.weldatra.advodroid.job.useractions;

import com.weldatra.advodroid.api.services.AuthenticationService;
import com.weldatra.advodroid.api.services.UserActionService;
import com.weldatra.advodroid.datarepository.feeds.FeedRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubmitAnswerJob_MembersInjector implements MembersInjector<SubmitAnswerJob> {
  private Provider<UserActionService> mUserActionServiceProvider;

  private Provider<AuthenticationService> mAuthenticationServiceProvider;

  private Provider<FeedRepository> mFeedRepositoryProvider;

  public SubmitAnswerJob_MembersInjector(
      Provider<UserActionService> mUserActionServiceProvider,
      Provider<AuthenticationService> mAuthenticationServiceProvider,
      Provider<FeedRepository> mFeedRepositoryProvider) {
    this.mUserActionServiceProvider = mUserActionServiceProvider;
    this.mAuthenticationServiceProvider = mAuthenticationServiceProvider;
    this.mFeedRepositoryProvider = mFeedRepositoryProvider;
  }

  @Override
  public void injectMembers(SubmitAnswerJob instance) {
    // Every call to injectMembers calls get() on each provider again. Fields are set in this
    // order, so if a provider throws, the later fields stay unset.
    injectMUserActionService(instance, mUserActionServiceProvider.get());
    injectMAuthenticationService(instance, mAuthenticationServiceProvider.get());
    injectMFeedRepository(instance, mFeedRepositoryProvider.get());
  }

  public static void injectMUserActionService(SubmitAnswerJob instance,
      UserActionService mUserActionService) {
    // Assigns the field directly without a null check, which works because the job is in the same
    // package.
    instance.mUserActionService = mUserActionService;
  }

  public static void injectMAuthenticationService(SubmitAnswerJob instance,
      AuthenticationService mAuthenticationService) {
    instance.mAuthenticationService = mAuthenticationService;
  }

  public static void injectMFeedRepository(SubmitAnswerJob instance,
      FeedRepository mFeedRepository) {
    instance.mFeedRepository = mFeedRepository;
  }
}
