package com.weldatra.advodroid.dinjection.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A {@link Factory} for the {@link Context} in this module.
 * <p>
 * @see Context
 * @see UIModule
 */
public final class UIModule_ProvideAppContextFactory implements Factory<Context> {
  private final UIModule module;

  public UIModule_ProvideAppContextFactory(UIModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    // A null from provideAppContext throws a NullPointerException with this message instead of
    // being handed on.
    return Preconditions.checkNotNull(
        module.provideAppContext(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static UIModule_ProvideAppContextFactory create(UIModule module) {
    return new UIModule_ProvideAppContextFactory(module);
  }
}
