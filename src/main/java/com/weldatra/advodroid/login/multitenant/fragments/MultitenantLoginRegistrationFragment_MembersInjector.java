/*
 * Fills the fragment's event queue field from a Dagger provider: injectMembers asks the provider
 * for a value and passes it to the static setter.
 */
package com.weldatra.advodroid.login.multitenant.fragments;

import com.weldatra.advodroid.util.EventQueue;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MultitenantLoginRegistrationFragment_MembersInjector
    implements MembersInjector<MultitenantLoginRegistrationFragment> {
  private Provider<EventQueue> mEventQueueProvider;

  public MultitenantLoginRegistrationFragment_MembersInjector(
      Provider<EventQueue> mEventQueueProvider) {
    this.mEventQueueProvider = mEventQueueProvider;
  }

  @Override
  public void injectMembers(MultitenantLoginRegistrationFragment instance) {
    // The provider is asked again on every call, so each injected instance gets whatever the
    // provider returns at that moment.
    injectMEventQueue(instance, mEventQueueProvider.get());
  }

  public static void injectMEventQueue(MultitenantLoginRegistrationFragment instance,
      EventQueue mEventQueue) {
    instance.mEventQueue = mEventQueue;
  }
}
