/*
 * Fills three fields of an ExploreFragment (job manager handler, channel repository and error
 * handler) from providers held since construction. injectMembers asks each provider for a value
 * with get() and passes it to the matching static setter, in the order job handler, repository,
 * error handler. The setters write straight to the fragment's fields, so those fields must be
 * visible from this package, and each setter can be used alone to set one dependency.
 */
package com.weldatra.advodroid.explore.fragments;

import com.weldatra.advodroid.api.network.ErrorHandler;
import com.weldatra.advodroid.datarepository.channels.ChannelRepository;
import com.weldatra.advodroid.job.ApiJobManagerHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExploreFragment_MembersInjector implements MembersInjector<ExploreFragment> {
  private Provider<ApiJobManagerHandler> mApiJobManagerHandlerProvider;

  private Provider<ChannelRepository> mChannelRepositoryProvider;

  private Provider<ErrorHandler> mErrorHandlerProvider;

  public ExploreFragment_MembersInjector(
      Provider<ApiJobManagerHandler> mApiJobManagerHandlerProvider,
      Provider<ChannelRepository> mChannelRepositoryProvider,
      Provider<ErrorHandler> mErrorHandlerProvider) {
    this.mApiJobManagerHandlerProvider = mApiJobManagerHandlerProvider;
    this.mChannelRepositoryProvider = mChannelRepositoryProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  /**
   * Overwrites whatever those fields already hold; nothing checks whether the fragment was
   * injected before.
   */
  @Override
  public void injectMembers(ExploreFragment instance) {
    injectMApiJobManagerHandler(instance, mApiJobManagerHandlerProvider.get());
    injectMChannelRepository(instance, mChannelRepositoryProvider.get());
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
  }

  public static void injectMApiJobManagerHandler(ExploreFragment instance,
      ApiJobManagerHandler mApiJobManagerHandler) {
    instance.mApiJobManagerHandler = mApiJobManagerHandler;
  }

  public static void injectMChannelRepository(ExploreFragment instance,
      ChannelRepository mChannelRepository) {
    instance.mChannelRepository = mChannelRepository;
  }

  public static void injectMErrorHandler(ExploreFragment instance, ErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }
}
