/*
 * Dagger factory that builds a JobDataRepository from the JobDataSource its provider returns at
 * each get call. create is a static shorthand for the constructor.
 */
package com.weldatra.advodroid.datarepository.jobs;

import com.weldatra.advodroid.datarepository.jobs.datasource.JobDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class JobDataRepository_Factory implements Factory<JobDataRepository> {
  private final Provider<JobDataSource> mJobDataSourceProvider;

  public JobDataRepository_Factory(Provider<JobDataSource> mJobDataSourceProvider) {
    this.mJobDataSourceProvider = mJobDataSourceProvider;
  }

  @Override
  public JobDataRepository get() {
    // Asks the provider on every call and builds a new repository object each time.
    return new JobDataRepository(mJobDataSourceProvider.get());
  }

  public static JobDataRepository_Factory create(Provider<JobDataSource> mJobDataSourceProvider) {
    return new JobDataRepository_Factory(mJobDataSourceProvider);
  }
}
