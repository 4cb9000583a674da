/*
 * Fills the event queue, job handler and feeds action repository fields of a
 * BottomSheetShareDialog. The constructor stores three Dagger Provider objects. injectMembers
 * pulls one value from each and hands it to the matching static setter, which writes the
 * package-visible field.
 */
package com.weldatra.advodroid.ui.common.sharedialog.fragments;

import com.weldatra.advodroid.datarepository.feeds.FeedsActionRepository;
import com.weldatra.advodroid.job.ApiJobManagerHandler;
import com.weldatra.advodroid.util.EventQueue;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BottomSheetShareDialog_MembersInjector
    implements MembersInjector<BottomSheetShareDialog> {
  private Provider<EventQueue> mEventQueueProvider;

  private Provider<ApiJobManagerHandler> mJobManagerHandlerProvider;

  private Provider<FeedsActionRepository> feedsActionRepositoryProvider;

  public BottomSheetShareDialog_MembersInjector(
      Provider<EventQueue> mEventQueueProvider,
      Provider<ApiJobManagerHandler> mJobManagerHandlerProvider,
      Provider<FeedsActionRepository> feedsActionRepositoryProvider) {
    this.mEventQueueProvider = mEventQueueProvider;
    this.mJobManagerHandlerProvider = mJobManagerHandlerProvider;
    this.feedsActionRepositoryProvider = feedsActionRepositoryProvider;
  }

  @Override
  public void injectMembers(BottomSheetShareDialog instance) {
    // get() runs on every call, and if one provider throws, the fields after it stay unassigned.
    injectMEventQueue(instance, mEventQueueProvider.get());
    injectMJobManagerHandler(instance, mJobManagerHandlerProvider.get());
    injectFeedsActionRepository(instance, feedsActionRepositoryProvider.get());
  }

  public static void injectMEventQueue(BottomSheetShareDialog instance, EventQueue mEventQueue) {
    instance.mEventQueue = mEventQueue;
  }

  public static void injectMJobManagerHandler(BottomSheetShareDialog instance,
      ApiJobManagerHandler mJobManagerHandler) {
    instance.mJobManagerHandler = mJobManagerHandler;
  }

  /**
   * Stores the argument without checks, so passing null leaves the dialog with a null repository.
   */
  public static void injectFeedsActionRepository(BottomSheetShareDialog instance,
      FeedsActionRepository feedsActionRepository) {
    instance.feedsActionRepository = feedsActionRepository;
  }
}
