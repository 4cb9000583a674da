package com.weldatra.advodroid.deeplinking;

import com.weldatra.advodroid.api.services.FeedActivityService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContentDeepLinkDialogFragment_MembersInjector
    implements MembersInjector<ContentDeepLinkDialogFragment> {
  private Provider<FeedActivityService> mFeedActivityServiceProvider;

  public ContentDeepLinkDialogFragment_MembersInjector(
      Provider<FeedActivityService> mFeedActivityServiceProvider) {
    this.mFeedActivityServiceProvider = mFeedActivityServiceProvider;
  }

  @Override
  public void injectMembers(ContentDeepLinkDialogFragment instance) {
    injectMFeedActivityService(instance, mFeedActivityServiceProvider.get());
  }

  public static void injectMFeedActivityService(
      ContentDeepLinkDialogFragment instance, FeedActivityService mFeedActivityService) {
    instance.mFeedActivityService = mFeedActivityService;
  }
}
