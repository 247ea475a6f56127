/*
 * Supplies the Boolean flag for the BackupViewModel key by delegating to KeyModule.provide.
 */
package com.mivono.redgaugerise.ui.inventory;

import dagger.internal.Factory;

public final class BackupViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static BackupViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns one shared instance that the holder class creates lazily on first use.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return BackupViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final BackupViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BackupViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
