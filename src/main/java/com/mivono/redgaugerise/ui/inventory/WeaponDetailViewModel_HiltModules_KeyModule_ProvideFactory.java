/*
 * Exposes KeyModule.provide to Dagger as a Boolean factory. get returns its constant true, and
 * create returns the one instance held lazily by InstanceHolder.
 */
package com.mivono.redgaugerise.ui.inventory;

import dagger.internal.Factory;

public final class WeaponDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static WeaponDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * This static route gives callers the value without needing the factory object.
   */
  public static boolean provide() {
    return WeaponDetailViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final WeaponDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WeaponDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
