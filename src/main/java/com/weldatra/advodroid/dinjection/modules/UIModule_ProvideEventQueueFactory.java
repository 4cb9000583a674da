package com.weldatra.advodroid.dinjection.modules;

import com.weldatra.advodroid.util.EventQueue;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A {@link Factory} for the {@link EventQueue} in this module.
 * <p>
 * @see EventQueue
 * @see UIModule
 */
public final class UIModule_ProvideEventQueueFactory implements Factory<EventQueue> {
  private final UIModule module;

  public UIModule_ProvideEventQueueFactory(UIModule module) {
    this.module = module;
  }

  /**
   * Each call asks the module for a new value; this factory caches nothing. A null result throws
   * NullPointerException with the message below.
   */
  @Override
  public EventQueue get() {
    return Preconditions.checkNotNull(
        module.provideEventQueue(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static UIModule_ProvideEventQueueFactory create(UIModule module) {
    return new UIModule_ProvideEventQueueFactory(module);
  }
}
