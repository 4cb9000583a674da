/*
 * Builds JobCacheManager for Dagger by resolving the job repository provider on each get(), so
 * every call yields a manager with its own empty tag set.
 */
package com.weldatra.advodroid.cache;

import com.weldatra.advodroid.datarepository.jobs.JobRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class JobCacheManager_Factory implements Factory<JobCacheManager> {
  private final Provider<JobRepository> mJobRepositoryProvider;

  public JobCacheManager_Factory(Provider<JobRepository> mJobRepositoryProvider) {
    this.mJobRepositoryProvider = mJobRepositoryProvider;
  }

  @Override
  public JobCacheManager get() {
    return new JobCacheManager(mJobRepositoryProvider.get());
  }

  /**
   * Only wraps the provider; nothing is resolved until get() runs.
   */
  public static JobCacheManager_Factory create(Provider<JobRepository> mJobRepositoryProvider) {
    return new JobCacheManager_Factory(mJobRepositoryProvider);
  }
}
