/*
 * Serves the value of DecorationListViewModel_HiltModules.KeyModule.provide as a Factory<Boolean>;
 * get and the static provide both forward to it, so the factory holds no state of its own.
 */
package com.mivono.redgaugerise.ui.inventory;

import dagger.internal.Factory;

public final class DecorationListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static DecorationListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return DecorationListViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The single INSTANCE is built only when this holder class is first loaded, so create returns
   * the same object on every call.
   */
  private static final class InstanceHolder {
    static final DecorationListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DecorationListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
