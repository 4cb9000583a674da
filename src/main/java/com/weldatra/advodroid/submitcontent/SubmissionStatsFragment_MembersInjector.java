/*
 * Supplies a SubmissionStatsFragment with its content service, cache manager, event queue, job
 * repository and API job manager handler through Dagger member injection. Providers are captured
 * once at construction. On each call, injectMembers requests a value from every provider and
 * passes it to the static setter for the matching field, which assigns it without checks.
 */
package com.weldatra.advodroid.submitcontent;

import com.weldatra.advodroid.api.services.ContentService;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.datarepository.jobs.JobRepository;
import com.weldatra.advodroid.job.ApiJobManagerHandler;
import com.weldatra.advodroid.util.EventQueue;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubmissionStatsFragment_MembersInjector implements MembersInjector<SubmissionStatsFragment> {
  /**
   * Only the constructor assigns these providers, and each one is read again on every
   * injectMembers call.
   */
  private Provider<ContentService> mContentServiceProvider;

  private Provider<CacheManager> mCacheManagerProvider;

  private Provider<EventQueue> mEventQueueProvider;

  private Provider<JobRepository> mJobRepositoryProvider;

  private Provider<ApiJobManagerHandler> mApiJobManagerHandlerProvider;

  public SubmissionStatsFragment_MembersInjector(
      Provider<ContentService> mContentServiceProvider,
      Provider<CacheManager> mCacheManagerProvider,
      Provider<EventQueue> mEventQueueProvider,
      Provider<JobRepository> mJobRepositoryProvider,
      Provider<ApiJobManagerHandler> mApiJobManagerHandlerProvider) {
    this.mContentServiceProvider = mContentServiceProvider;
    this.mCacheManagerProvider = mCacheManagerProvider;
    this.mEventQueueProvider = mEventQueueProvider;
    this.mJobRepositoryProvider = mJobRepositoryProvider;
    this.mApiJobManagerHandlerProvider = mApiJobManagerHandlerProvider;
  }

  @Override
  public void injectMembers(SubmissionStatsFragment instance) {
    injectMContentService(instance, mContentServiceProvider.get());
    injectMCacheManager(instance, mCacheManagerProvider.get());
    injectMEventQueue(instance, mEventQueueProvider.get());
    injectMJobRepository(instance, mJobRepositoryProvider.get());
    injectMApiJobManagerHandler(instance, mApiJobManagerHandlerProvider.get());
  }

  public static void injectMContentService(SubmissionStatsFragment instance,
                                           ContentService mContentService) {
    instance.mContentService = mContentService;
  }

  public static void injectMCacheManager(SubmissionStatsFragment instance,
                                          CacheManager mCacheManager) {
    instance.mCacheManager = mCacheManager;
  }

  public static void injectMEventQueue(SubmissionStatsFragment instance, EventQueue mEventQueue) {
    instance.mEventQueue = mEventQueue;
  }

  /**
   * Assigns the repository directly, so the fragment's field must not be private, and passing null
   * clears it.
   */
  public static void injectMJobRepository(SubmissionStatsFragment instance,
                                           JobRepository mJobRepository) {
    instance.mJobRepository = mJobRepository;
  }

  public static void injectMApiJobManagerHandler(
          SubmissionStatsFragment instance, ApiJobManagerHandler mApiJobManagerHandler) {
    instance.mApiJobManagerHandler = mApiJobManagerHandler;
  }
}
