/*
 * Implements Dagger's MembersInjector for SnackBarEventsHandler. Every injectMembers call pulls a
 * value from the stored Provider and routes it through the static setter, which fills the
 * handler's apiJobManagerHandler field.
 */
package com.weldatra.advodroid.events.handlers;

import com.weldatra.advodroid.job.ApiJobManagerHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SnackBarEventsHandler_MembersInjector implements MembersInjector<SnackBarEventsHandler> {
  private Provider<ApiJobManagerHandler> apiJobManagerHandlerProvider;

  public SnackBarEventsHandler_MembersInjector(
      Provider<ApiJobManagerHandler> apiJobManagerHandlerProvider) {
    this.apiJobManagerHandlerProvider = apiJobManagerHandlerProvider;
  }

  @Override
  public void injectMembers(SnackBarEventsHandler instance) {
    injectApiJobManagerHandler(instance, apiJobManagerHandlerProvider.get());
  }

  /**
   * Writes the field directly, so it relies on package access to SnackBarEventsHandler. Callers
   * that already hold an ApiJobManagerHandler can use this method and skip the Provider.
   */
  public static void injectApiJobManagerHandler(SnackBarEventsHandler instance,
      ApiJobManagerHandler apiJobManagerHandler) {
    instance.apiJobManagerHandler = apiJobManagerHandler;
  }
}
