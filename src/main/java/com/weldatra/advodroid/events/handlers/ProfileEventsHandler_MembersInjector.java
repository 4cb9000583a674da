/*
 * Implements Dagger's MembersInjector for ProfileEventsHandler by setting its apiJobManagerHandler
 * field from a stored Provider. injectMembers calls get() on that Provider each time it runs and
 * passes the result to the static method, which does the actual assignment.
 */
package com.weldatra.advodroid.events.handlers;

import com.weldatra.advodroid.job.ApiJobManagerHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileEventsHandler_MembersInjector implements MembersInjector<ProfileEventsHandler> {
  private Provider<ApiJobManagerHandler> apiJobManagerHandlerProvider;

  public ProfileEventsHandler_MembersInjector(
      Provider<ApiJobManagerHandler> apiJobManagerHandlerProvider) {
    this.apiJobManagerHandlerProvider = apiJobManagerHandlerProvider;
  }

  @Override
  public void injectMembers(ProfileEventsHandler instance) {
    injectApiJobManagerHandler(instance, apiJobManagerHandlerProvider.get());
  }

  /**
   * Assigns the field directly, so the field must be reachable from this package. It can be called
   * without a Provider when the value is already at hand.
   */
  public static void injectApiJobManagerHandler(ProfileEventsHandler instance,
      ApiJobManagerHandler apiJobManagerHandler) {
    instance.apiJobManagerHandler = apiJobManagerHandler;
  }
}
