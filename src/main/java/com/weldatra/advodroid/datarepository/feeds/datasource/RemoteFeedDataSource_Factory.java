/*
 * Builds RemoteFeedDataSource instances for dependency injection from two providers. It asks them
 * for fresh values on each get call.
 */
package com.weldatra.advodroid.datarepository.feeds.datasource;

import com.weldatra.advodroid.api.services.FeedActivityService;
import com.weldatra.advodroid.api.services.UserActionService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemoteFeedDataSource_Factory implements Factory<RemoteFeedDataSource> {
  private final Provider<FeedActivityService> feedActivityServiceProvider;

  private final Provider<UserActionService> mUserActionServiceProvider;

  public RemoteFeedDataSource_Factory(
      Provider<FeedActivityService> feedActivityServiceProvider,
      Provider<UserActionService> mUserActionServiceProvider) {
    this.feedActivityServiceProvider = feedActivityServiceProvider;
    this.mUserActionServiceProvider = mUserActionServiceProvider;
  }

  /**
   * Each call constructs a new RemoteFeedDataSource from whatever the two providers return at that
   * moment.
   */
  @Override
  public RemoteFeedDataSource get() {
    return new RemoteFeedDataSource(feedActivityServiceProvider.get(), mUserActionServiceProvider.get());
  }

  /**
   * Only stores the providers. Nothing is resolved until get is called.
   */
  public static RemoteFeedDataSource_Factory create(
      Provider<FeedActivityService> feedActivityServiceProvider,
      Provider<UserActionService> mUserActionServiceProvider) {
    return new RemoteFeedDataSource_Factory(feedActivityServiceProvider, mUserActionServiceProvider);
  }
}
