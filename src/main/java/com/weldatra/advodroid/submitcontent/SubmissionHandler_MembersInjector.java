/*
 * Fills the dependency fields of a SubmissionHandler from five Dagger providers. The constructor
 * stores the providers, and injectMembers pulls one value from each provider and hands it to the
 * matching static setter. Each setter can also be called on its own to set a single field
 * directly.
 */
package com.weldatra.advodroid.submitcontent;

import com.weldatra.advodroid.api.services.ContentService;
import com.weldatra.advodroid.api.services.UserActionService;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.job.ApiJobManagerHandler;
import com.weldatra.advodroid.util.EventQueue;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubmissionHandler_MembersInjector implements MembersInjector<SubmissionHandler> {
  /**
   * Each provider is held unchanged and queried only when injectMembers runs, so whether the
   * handler gets a shared or a new instance depends on how that provider is bound.
   */
  private Provider<CacheManager> cacheManagerProvider;

  private Provider<ContentService> mContentServiceProvider;

  private Provider<EventQueue> mEventQueueProvider;

  private Provider<ApiJobManagerHandler> mApiJobManagerHandlerProvider;

  private Provider<UserActionService> userActionServiceProvider;

  public SubmissionHandler_MembersInjector(
      Provider<CacheManager> cacheManagerProvider,
      Provider<ContentService> mContentServiceProvider,
      Provider<EventQueue> mEventQueueProvider,
      Provider<ApiJobManagerHandler> mApiJobManagerHandlerProvider,
      Provider<UserActionService> userActionServiceProvider) {
    this.cacheManagerProvider = cacheManagerProvider;
    this.mContentServiceProvider = mContentServiceProvider;
    this.mEventQueueProvider = mEventQueueProvider;
    this.mApiJobManagerHandlerProvider = mApiJobManagerHandlerProvider;
    this.userActionServiceProvider = userActionServiceProvider;
  }

  /**
   * Calls get() once per provider and assigns in this order, user action service first and event
   * queue last. An exception from any provider stops the remaining assignments, leaving the later
   * fields unset.
   */
  @Override
  public void injectMembers(SubmissionHandler instance) {
    injectUserActionService(instance,userActionServiceProvider.get());
    injectMApiJobManagerHandler(instance, mApiJobManagerHandlerProvider.get());
    injectCacheManager(instance, cacheManagerProvider.get());
    injectMContentService(instance, mContentServiceProvider.get());
    injectMEventQueue(instance, mEventQueueProvider.get());
  }

  /**
   * Writes straight into the handler's field, so that field must stay visible to this package. A
   * null argument is stored as is, with no check.
   */
  public static void injectUserActionService(SubmissionHandler instance,
                                             UserActionService userActionService) {
    instance.userActionService = userActionService;
  }
  public static void injectMApiJobManagerHandler(
          SubmissionHandler instance, ApiJobManagerHandler mApiJobManagerHandler) {
    instance.mApiJobManagerHandler = mApiJobManagerHandler;
  }


  /**
   * Works like the other setters, and calling it again replaces the cache manager already set.
   */
  public static void injectCacheManager(SubmissionHandler instance, CacheManager cacheManager) {
    instance.cacheManager = cacheManager;
  }

  public static void injectMContentService(SubmissionHandler instance,
                                           ContentService mContentService) {
    instance.mContentService = mContentService;
  }

  public static void injectMEventQueue(SubmissionHandler instance, EventQueue mEventQueue) {
    instance.mEventQueue = mEventQueue;
  }
}
