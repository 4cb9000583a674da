/*
 * Dagger members injector for ContentPickerManager that assigns its package-visible
 * mContentPickerFactory field. injectMembers takes a factory from the Provider on every call, and
 * the static method sets a given factory directly.
 */
package com.weldatra.advodroid.submitcontent.process;

import com.weldatra.advodroid.submitcontent.contentPicker.ContentPickerFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContentPickerManager_MembersInjector
    implements MembersInjector<ContentPickerManager> {
  private Provider<ContentPickerFactory> mContentPickerFactoryProvider;

  public ContentPickerManager_MembersInjector(
      Provider<ContentPickerFactory> mContentPickerFactoryProvider) {
    this.mContentPickerFactoryProvider = mContentPickerFactoryProvider;
  }

  @Override
  public void injectMembers(ContentPickerManager instance) {
    // Whether each call yields a new factory depends on the Provider's scope.
    injectMContentPickerFactory(instance, mContentPickerFactoryProvider.get());
  }

  public static void injectMContentPickerFactory(
      ContentPickerManager instance, ContentPickerFactory mContentPickerFactory) {
    instance.mContentPickerFactory = mContentPickerFactory;
  }
}
