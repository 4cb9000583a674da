/*
 * Fills the single ContentService field of a LikesListFragment. injectMembers asks the provider
 * for a value on every call and passes it to the static setter, which assigns the field directly
 * and can also be called on its own with a value already in hand.
 */
package com.weldatra.advodroid.contentlists.fragment;

import com.weldatra.advodroid.api.services.ContentService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LikesListFragment_MembersInjector implements MembersInjector<LikesListFragment> {
  private Provider<ContentService> mContentServiceProvider;

  public LikesListFragment_MembersInjector(
      Provider<ContentService> mContentServiceProvider) {
    this.mContentServiceProvider = mContentServiceProvider;
  }

  @Override
  public void injectMembers(LikesListFragment instance) {
    injectMContentService(instance, mContentServiceProvider.get());
  }

  public static void injectMContentService(
      LikesListFragment instance, ContentService mContentService) {
    instance.mContentService = mContentService;
  }
}
