/*
 * Fills a FeedsLoadingManager's repository field for Dagger: injectMembers takes a FeedRepository
 * from the held provider and passes it to the static setter, which assigns the field directly.
 */
package com.weldatra.advodroid.activityfeed.paginFeeds;

import com.weldatra.advodroid.datarepository.feeds.FeedRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeedsLoadingManager_MembersInjector implements MembersInjector<FeedsLoadingManager> {
	private Provider<FeedRepository> mFeedRepositoryProvider;

	public FeedsLoadingManager_MembersInjector(
		Provider<FeedRepository> mFeedRepositoryProvider) {
		this.mFeedRepositoryProvider = mFeedRepositoryProvider;
	}

	@Override
	public void injectMembers(FeedsLoadingManager instance) {
		// Each call asks the provider anew, so the instance received depends on the provider.
		injectMFeedRepository(instance, mFeedRepositoryProvider.get());
	}

	public static void injectMFeedRepository(
			FeedsLoadingManager instance, FeedRepository mFeedRepository) {
		// Direct assignment requires the field to be visible from this package.
		instance.mFeedRepository = mFeedRepository;
	}
}
