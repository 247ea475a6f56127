/*
 * Exposes KeyModule.provide, which returns true, as a Factory<Boolean>; get boxes that result, and
 * create returns the one shared instance, built when InstanceHolder first loads.
 */
package com.mivono.redgaugerise.ui.inventory;

import dagger.internal.Factory;

public final class InventoryActionsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static InventoryActionsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return InventoryActionsViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final InventoryActionsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new InventoryActionsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
