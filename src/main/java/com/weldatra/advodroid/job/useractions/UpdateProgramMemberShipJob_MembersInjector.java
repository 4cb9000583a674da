/*
 * Gives an UpdateProgramMemberShipJob its admin service and feed repository. injectMembers pulls a
 * value from each stored Dagger provider and writes it through a static setter, and those setters
 * can also be used on their own.
 */
package com.weldatra.advodroid.job.useractions;

import com.weldatra.advodroid.api.services.AdminService;
import com.weldatra.advodroid.datarepository.feeds.FeedRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UpdateProgramMemberShipJob_MembersInjector
    implements MembersInjector<UpdateProgramMemberShipJob> {
  private Provider<AdminService> mAdminServiceProvider;

  private Provider<FeedRepository> mFeedRepositoryProvider;

  public UpdateProgramMemberShipJob_MembersInjector(
      Provider<AdminService> mAdminServiceProvider,
      Provider<FeedRepository> mFeedRepositoryProvider) {
    this.mAdminServiceProvider = mAdminServiceProvider;
    this.mFeedRepositoryProvider = mFeedRepositoryProvider;
  }

  @Override
  public void injectMembers(UpdateProgramMemberShipJob instance) {
    // get() is called anew on each injection, and the admin service is set before the feed
    // repository.
    injectMAdminService(instance, mAdminServiceProvider.get());
    injectMFeedRepository(instance, mFeedRepositoryProvider.get());
  }

  public static void injectMAdminService(UpdateProgramMemberShipJob instance,
      AdminService mAdminService) {
    // Writes the field directly, so a null value is stored as is.
    instance.mAdminService = mAdminService;
  }

  public static void injectMFeedRepository(UpdateProgramMemberShipJob instance,
      FeedRepository mFeedRepository) {
    instance.mFeedRepository = mFeedRepository;
  }
}
