/*
 * Supplies a CustomTabBroadcastReceiver with its job handler, cache manager and event queue. The
 * constructor keeps three Providers. injectMembers pulls one instance from each and hands it to a
 * matching static setter, which writes the receiver's field directly. The setters can also be
 * called on their own to set a single field, for example when the receiver is built by hand.
 */
package com.weldatra.advodroid.customtabs;

import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.job.ApiJobManagerHandler;
import com.weldatra.advodroid.util.EventQueue;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CustomTabBroadcastReceiver_MembersInjector implements MembersInjector<CustomTabBroadcastReceiver> {
  private Provider<ApiJobManagerHandler> mApiJobManagerHandlerProvider;

  private Provider<CacheManager> mCacheManagerProvider;

  private Provider<EventQueue> mEventQueueProvider;

  public CustomTabBroadcastReceiver_MembersInjector(
      Provider<ApiJobManagerHandler> mApiJobManagerHandlerProvider,
      Provider<CacheManager> mCacheManagerProvider,
      Provider<EventQueue> mEventQueueProvider) {
    this.mApiJobManagerHandlerProvider = mApiJobManagerHandlerProvider;
    this.mCacheManagerProvider = mCacheManagerProvider;
    this.mEventQueueProvider = mEventQueueProvider;
  }

  @Override
  public void injectMembers(CustomTabBroadcastReceiver instance) {
    // The fields are filled one after another, job handler first and event queue last. If a
    // provider's get throws, the fields after it in this sequence stay unset.
    injectMApiJobManagerHandler(instance, mApiJobManagerHandlerProvider.get());
    injectMCacheManager(instance, mCacheManagerProvider.get());
    injectMEventQueue(instance, mEventQueueProvider.get());
  }

  public static void injectMApiJobManagerHandler(
      CustomTabBroadcastReceiver instance, ApiJobManagerHandler mApiJobManagerHandler) {
    // The value is assigned as given. A null argument leaves the field null, and nothing here
    // checks for that.
    instance.mApiJobManagerHandler = mApiJobManagerHandler;
  }

  public static void injectMCacheManager(CustomTabBroadcastReceiver instance, CacheManager mCacheManager) {
    instance.mCacheManager = mCacheManager;
  }

  public static void injectMEventQueue(CustomTabBroadcastReceiver instance, EventQueue mEventQueue) {
    instance.mEventQueue = mEventQueue;
  }
}
