/*
 * Adapts KeyModule.provide into a Dagger Factory of Boolean. Both get and the static provide
 * return true, and create always returns the single lazily built instance.
 */
package com.mivono.redgaugerise.ui.inventory;

import dagger.internal.Factory;

public final class WeaponListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static WeaponListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return WeaponListViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder is initialized on the first call to create, once per class loader.
   */
  private static final class InstanceHolder {
    static final WeaponListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WeaponListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
