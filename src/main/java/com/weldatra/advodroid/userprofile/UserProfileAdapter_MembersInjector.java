/*
 * Gives a UserProfileAdapter its CacheManager and EventQueue. injectMembers takes a value from
 * each stored Provider, cache manager first, and the static setters assign the adapter's fields
 * directly, accepting null.
 */
package com.weldatra.advodroid.userprofile;

import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.util.EventQueue;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserProfileAdapter_MembersInjector implements MembersInjector<UserProfileAdapter> {
  private Provider<CacheManager> mCacheManagerProvider;

  private Provider<EventQueue> mEventQueueProvider;

  public UserProfileAdapter_MembersInjector(
      Provider<CacheManager> mCacheManagerProvider,
      Provider<EventQueue> mEventQueueProvider) {
    this.mCacheManagerProvider = mCacheManagerProvider;
    this.mEventQueueProvider = mEventQueueProvider;
  }

  @Override
  public void injectMembers(UserProfileAdapter instance) {
    // Both get() calls run on every injection; nothing here keeps the values between calls.
    injectMCacheManager(instance, mCacheManagerProvider.get());
    injectMEventQueue(instance, mEventQueueProvider.get());
  }

  public static void injectMCacheManager(UserProfileAdapter instance, CacheManager mCacheManager) {
    instance.mCacheManager = mCacheManager;
  }

  public static void injectMEventQueue(UserProfileAdapter instance, EventQueue mEventQueue) {
    instance.mEventQueue = mEventQueue;
  }
}
