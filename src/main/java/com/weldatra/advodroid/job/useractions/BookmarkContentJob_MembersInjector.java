/*
 * Fills the two injected fields of a BookmarkContentJob: injectMembers takes one instance from
 * each stored provider and passes it to the matching static helper, which assigns the job's field
 * directly.
 */
package com.weldatra.advodroid.job.useractions;

import com.weldatra.advodroid.api.services.UserActionService;
import com.weldatra.advodroid.datarepository.feeds.FeedRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BookmarkContentJob_MembersInjector implements MembersInjector<BookmarkContentJob> {
  private Provider<UserActionService> mUserActionServiceProvider;

  private Provider<FeedRepository> mFeedRepositoryProvider;

  public BookmarkContentJob_MembersInjector(
      Provider<UserActionService> mUserActionServiceProvider,
      Provider<FeedRepository> mFeedRepositoryProvider) {
    this.mUserActionServiceProvider = mUserActionServiceProvider;
    this.mFeedRepositoryProvider = mFeedRepositoryProvider;
  }

  @Override
  public void injectMembers(BookmarkContentJob instance) {
    // The service is assigned before the repository, and each provider is queried once per call.
    injectMUserActionService(instance, mUserActionServiceProvider.get());
    injectMFeedRepository(instance, mFeedRepositoryProvider.get());
  }

  public static void injectMUserActionService(
      BookmarkContentJob instance, UserActionService mUserActionService) {
    instance.mUserActionService = mUserActionService;
  }

  /**
   * Can be used without a provider, since it only assigns the given repository to the field.
   */
  public static void injectMFeedRepository(
      BookmarkContentJob instance, FeedRepository mFeedRepository) {
    instance.mFeedRepository = mFeedRepository;
  }
}
