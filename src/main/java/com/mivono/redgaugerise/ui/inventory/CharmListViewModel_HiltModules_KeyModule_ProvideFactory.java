/*
 * Supplies the Boolean flag for the CharmListViewModel key by delegating to KeyModule.provide.
 */
package com.mivono.redgaugerise.ui.inventory;

import dagger.internal.Factory;

public final class CharmListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CharmListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns one shared instance that the holder class creates lazily on first use.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CharmListViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final CharmListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CharmListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
