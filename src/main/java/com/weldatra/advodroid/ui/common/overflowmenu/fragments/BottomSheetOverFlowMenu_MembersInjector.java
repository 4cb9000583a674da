/*
 * Fills the four dependency fields of a BottomSheetOverFlowMenu from Dagger Provider objects
 * handed to the constructor. injectMembers asks each provider for one value per call and passes it
 * to a static setter. That setter writes the field directly, so the menu's fields must be
 * reachable from this package.
 */
package com.weldatra.advodroid.ui.common.overflowmenu.fragments;

import com.weldatra.advodroid.api.services.ContentService;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.job.ApiJobManagerHandler;
import com.weldatra.advodroid.util.EventQueue;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BottomSheetOverFlowMenu_MembersInjector implements MembersInjector<BottomSheetOverFlowMenu> {

  /**
   * Providers are queried anew on every injectMembers call, so whether two menus share an instance
   * depends on how each provider was bound.
   */
  private Provider<CacheManager> mCacheManagerProvider;

  private Provider<EventQueue> mEventQueueProvider;

  private Provider<ApiJobManagerHandler> mApiJobManagerHandlerProvider;

  private Provider<ContentService> mContentServiceProvider;

  public BottomSheetOverFlowMenu_MembersInjector(
      Provider<CacheManager> mCacheManagerProvider,
      Provider<EventQueue> mEventQueueProvider,
      Provider<ApiJobManagerHandler> mApiJobManagerHandlerProvider,
      Provider<ContentService> mContentServiceProvider) {
    this.mCacheManagerProvider = mCacheManagerProvider;
    this.mEventQueueProvider = mEventQueueProvider;
    this.mApiJobManagerHandlerProvider = mApiJobManagerHandlerProvider;
    this.mContentServiceProvider = mContentServiceProvider;
  }

  @Override
  public void injectMembers(BottomSheetOverFlowMenu instance) {
    // Fields are set in a fixed order: cache manager, event queue, job handler, content service. A
    // provider that throws stops the call and leaves the later fields unset.
    injectMCacheManager(instance, mCacheManagerProvider.get());
    injectMEventQueue(instance, mEventQueueProvider.get());
    injectMApiJobManagerHandler(instance, mApiJobManagerHandlerProvider.get());
    injectMContentService(instance, mContentServiceProvider.get());
  }

  /**
   * The static setters let a caller assign one field without a provider. They do no null check, so
   * a null argument is stored as is.
   */
  public static void injectMCacheManager(BottomSheetOverFlowMenu instance,
      CacheManager mCacheManager) {
    instance.mCacheManager = mCacheManager;
  }

  public static void injectMEventQueue(BottomSheetOverFlowMenu instance, EventQueue mEventQueue) {
    instance.mEventQueue = mEventQueue;
  }

  public static void injectMApiJobManagerHandler(BottomSheetOverFlowMenu instance,
      ApiJobManagerHandler mApiJobManagerHandler) {
    instance.mApiJobManagerHandler = mApiJobManagerHandler;
  }

  public static void injectMContentService(BottomSheetOverFlowMenu instance,
      ContentService mContentService) {
    instance.mContentService = mContentService;
  }
}
