/*
 * Supplies the Boolean flag for the CharmEditorViewModel key by delegating to KeyModule.provide.
 */
package com.mivono.redgaugerise.ui.inventory;

import dagger.internal.Factory;

public final class CharmEditorViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CharmEditorViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns one shared instance that the holder class creates lazily on first use, guarded by
    // class initialization.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CharmEditorViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final CharmEditorViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CharmEditorViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
