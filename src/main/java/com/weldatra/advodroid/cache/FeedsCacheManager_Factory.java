/*
 * Shares one factory instance, and each get() constructs a fresh FeedsCacheManager with an empty
 * parameter map.
 */
package com.weldatra.advodroid.cache;

import dagger.internal.Factory;

public final class FeedsCacheManager_Factory implements Factory<FeedsCacheManager> {
  private static final FeedsCacheManager_Factory INSTANCE = new FeedsCacheManager_Factory();

  @Override
  public FeedsCacheManager get() {
    return new FeedsCacheManager();
  }

  public static FeedsCacheManager_Factory create() {
    return INSTANCE;
  }
}
