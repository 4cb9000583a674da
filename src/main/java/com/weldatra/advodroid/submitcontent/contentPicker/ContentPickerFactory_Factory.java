/*
 * Dagger factory for ContentPickerFactory: create() returns one shared stateless instance, and
 * each get() builds a new ContentPickerFactory.
 */
package com.weldatra.advodroid.submitcontent.contentPicker;

import dagger.internal.Factory;

public final class ContentPickerFactory_Factory implements Factory<ContentPickerFactory> {
  private static final ContentPickerFactory_Factory INSTANCE = new ContentPickerFactory_Factory();

  @Override
  public ContentPickerFactory get() {
    return new ContentPickerFactory();
  }

  public static ContentPickerFactory_Factory create() {
    return INSTANCE;
  }
}
