/*
 * Injects the single CacheManager dependency of a SubmitContentActivity. injectMembers fetches one
 * value from the provider each time it runs and assigns it through injectMCacheManager, which
 * writes the activity's field directly and can also be called alone.
 */
package com.weldatra.advodroid.submitcontent;

import com.weldatra.advodroid.cache.CacheManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubmitContentActivity_MembersInjector implements MembersInjector<SubmitContentActivity> {
  private Provider<CacheManager> mCacheManagerProvider;

  public SubmitContentActivity_MembersInjector(
      Provider<CacheManager> mCacheManagerProvider) {
    this.mCacheManagerProvider = mCacheManagerProvider;
  }

  @Override
  public void injectMembers(SubmitContentActivity instance) {
    injectMCacheManager(instance, mCacheManagerProvider.get());
  }

  public static void injectMCacheManager(SubmitContentActivity instance,
                                          CacheManager mCacheManager) {
    instance.mCacheManager = mCacheManager;
  }
}
