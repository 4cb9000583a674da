package com.weldatra.advodroid.job.useractions;

import com.weldatra.advodroid.api.services.UserActionService;
import com.weldatra.advodroid.datarepository.channels.ChannelRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FollowChannelJob_MembersInjector implements MembersInjector<FollowChannelJob> {
  private Provider<UserActionService> mUserActionServiceProvider;

  private Provider<ChannelRepository> mChannelRepositoryProvider;

  public FollowChannelJob_MembersInjector(
      Provider<UserActionService> mUserActionServiceProvider,
      Provider<ChannelRepository> mChannelRepositoryProvider) {
    this.mUserActionServiceProvider = mUserActionServiceProvider;
    this.mChannelRepositoryProvider = mChannelRepositoryProvider;
  }

  @Override
  public void injectMembers(FollowChannelJob instance) {
    injectMUserActionService(instance, mUserActionServiceProvider.get());
    injectMChannelRepository(instance, mChannelRepositoryProvider.get());
  }

  public static void injectMUserActionService(
      FollowChannelJob instance, UserActionService mUserActionService) {
    instance.mUserActionService = mUserActionService;
  }

  public static void injectMChannelRepository(
      FollowChannelJob instance, ChannelRepository mChannelRepository) {
    instance.mChannelRepository = mChannelRepository;
  }
}
