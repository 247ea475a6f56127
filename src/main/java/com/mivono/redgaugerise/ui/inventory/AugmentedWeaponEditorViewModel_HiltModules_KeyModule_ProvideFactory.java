/*
 * Supplies the Boolean flag for the editor ViewModel key by delegating to KeyModule.provide,
 * through one shared factory instance.
 */
package com.mivono.redgaugerise.ui.inventory;

import dagger.internal.Factory;

public final class AugmentedWeaponEditorViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Autoboxes the primitive result, so callers always receive Boolean.TRUE.
    return provide();
  }

  public static AugmentedWeaponEditorViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns the same object every time; the holder class builds it once, on first use, under
    // class-initialization locking.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AugmentedWeaponEditorViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final AugmentedWeaponEditorViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AugmentedWeaponEditorViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
