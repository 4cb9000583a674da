/*
 * Dagger factory that creates a JobDataSource from the ApplicationDataBase its provider returns at
 * each get call. create wraps the constructor.
 */
package com.weldatra.advodroid.datarepository.jobs.datasource;

import com.weldatra.advodroid.dataprovider.ApplicationDataBase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class JobDataSource_Factory implements Factory<JobDataSource> {
  private final Provider<ApplicationDataBase> mDataBaseProvider;

  public JobDataSource_Factory(Provider<ApplicationDataBase> mDataBaseProvider) {
    this.mDataBaseProvider = mDataBaseProvider;
  }

  @Override
  public JobDataSource get() {
    // A new JobDataSource is built on every call, and this factory keeps no instance.
    return new JobDataSource(mDataBaseProvider.get());
  }

  public static JobDataSource_Factory create(Provider<ApplicationDataBase> mDataBaseProvider) {
    return new JobDataSource_Factory(mDataBaseProvider);
  }
}
