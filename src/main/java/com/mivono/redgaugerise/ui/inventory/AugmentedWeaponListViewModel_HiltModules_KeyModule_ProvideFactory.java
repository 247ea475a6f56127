/*
 * Supplies the Boolean flag for the list ViewModel key by delegating to KeyModule.provide, through
 * one shared factory instance.
 */
package com.mivono.redgaugerise.ui.inventory;

import dagger.internal.Factory;

public final class AugmentedWeaponListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AugmentedWeaponListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns the same object every time; the holder class builds it once, on first use, under
    // class-initialization locking.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AugmentedWeaponListViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final AugmentedWeaponListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AugmentedWeaponListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
