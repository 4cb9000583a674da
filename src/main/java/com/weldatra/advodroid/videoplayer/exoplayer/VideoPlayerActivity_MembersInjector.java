/*
 * Sets the FeedsCacheManager field of a VideoPlayerActivity under Dagger's MembersInjector
 * contract, asking the provider for a value on each injectMembers call.
 */
package com.weldatra.advodroid.videoplayer.exoplayer;

import com.weldatra.advodroid.cache.FeedsCacheManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideoPlayerActivity_MembersInjector implements MembersInjector<VideoPlayerActivity> {
  private Provider<FeedsCacheManager> mFeedsCacheManagerProvider;

  public VideoPlayerActivity_MembersInjector(
      Provider<FeedsCacheManager> mFeedsCacheManagerProvider) {
    this.mFeedsCacheManagerProvider = mFeedsCacheManagerProvider;
  }

  @Override
  public void injectMembers(VideoPlayerActivity instance) {
    // The provider is queried before assignment, so each injection may receive whatever instance
    // the provider supplies at that moment.
    injectMFeedsCacheManager(instance, mFeedsCacheManagerProvider.get());
  }

  /**
   * Static, so a caller holding a manager can set the field without the provider; the field must
   * be visible within this package.
   */
  public static void injectMFeedsCacheManager(VideoPlayerActivity instance, FeedsCacheManager mFeedsCacheManager) {
    instance.mFeedsCacheManager = mFeedsCacheManager;
  }
}
