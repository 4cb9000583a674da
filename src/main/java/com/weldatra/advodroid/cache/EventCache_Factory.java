/*
 * Hands out one shared factory; each get() still returns a new, empty EventCache.
 */
package com.weldatra.advodroid.cache;

import dagger.internal.Factory;

public final class EventCache_Factory implements Factory<EventCache> {
  private static final EventCache_Factory INSTANCE = new EventCache_Factory();

  @Override
  public EventCache get() {
    return new EventCache();
  }

  public static EventCache_Factory create() {
    return INSTANCE;
  }
}
