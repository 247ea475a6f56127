/*
 * Exposes KeyModule.provide, which returns true, as a Factory<Boolean>; get boxes the result, and
 * create hands out a single instance made when InstanceHolder first loads.
 */
package com.mivono.redgaugerise.ui.inventory;

import dagger.internal.Factory;

public final class InventorySearchViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static InventorySearchViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return InventorySearchViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final InventorySearchViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new InventorySearchViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
