/*
 * Dagger factory for ErrorHandler. create() hands back one shared factory, but each get() builds a
 * new ErrorHandler.
 */
package com.weldatra.advodroid.api.network;

import dagger.internal.Factory;

public final class ErrorHandler_Factory implements Factory<ErrorHandler> {
  private static final ErrorHandler_Factory INSTANCE = new ErrorHandler_Factory();

  @Override
  public ErrorHandler get() {
    return new ErrorHandler();
  }

  public static ErrorHandler_Factory create() {
    return INSTANCE;
  }
}
