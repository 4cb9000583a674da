/*
 * Factory for the JobRepository binding. get() takes a JobDataRepository from its provider and
 * passes it through DataModule.provideJobRepository, which returns the same object typed as the
 * interface.
 */
package com.weldatra.advodroid.dinjection.modules;

import com.weldatra.advodroid.datarepository.jobs.JobDataRepository;
import com.weldatra.advodroid.datarepository.jobs.JobRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvideJobRepositoryFactory implements Factory<JobRepository> {
  private final DataModule module;

  private final Provider<JobDataRepository> jobDataRepositoryProvider;

  public DataModule_ProvideJobRepositoryFactory(
      DataModule module, Provider<JobDataRepository> jobDataRepositoryProvider) {
    this.module = module;
    this.jobDataRepositoryProvider = jobDataRepositoryProvider;
  }

  /**
   * A null result from the module throws a NullPointerException with the message shown. The
   * provider is read on each call.
   */
  @Override
  public JobRepository get() {
    return Preconditions.checkNotNull(
        module.provideJobRepository(jobDataRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static alternative to the constructor; it keeps the module and provider as given.
   */
  public static DataModule_ProvideJobRepositoryFactory create(
      DataModule module, Provider<JobDataRepository> jobDataRepositoryProvider) {
    return new DataModule_ProvideJobRepositoryFactory(module, jobDataRepositoryProvider);
  }
}
