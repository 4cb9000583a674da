/*
 * Factory that gets the ApplicationDataBase from DataModule.provideApplicationDB and throws a
 * NullPointerException if the module returns null.
 */
package com.weldatra.advodroid.dinjection.modules;

import com.weldatra.advodroid.dataprovider.ApplicationDataBase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DataModule_ProvideApplicationDBFactory implements Factory<ApplicationDataBase> {
  private final DataModule module;

  public DataModule_ProvideApplicationDBFactory(DataModule module) {
    this.module = module;
  }

  @Override
  public ApplicationDataBase get() {
    return Preconditions.checkNotNull(
        module.provideApplicationDB(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DataModule_ProvideApplicationDBFactory create(DataModule module) {
    return new DataModule_ProvideApplicationDBFactory(module);
  }
}
