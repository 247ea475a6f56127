/*
 * Supplies the true flag that KeyModule contributes for ArmorPickerViewModel through one shared
 * factory instance.
 */
package com.mivono.redgaugerise.ui.picker;

import dagger.internal.Factory;

public final class ArmorPickerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ArmorPickerViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The factory holds no state, so every caller gets the same object.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ArmorPickerViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Built on first use of create, when the JVM initializes this holder.
   */
  private static final class InstanceHolder {
    static final ArmorPickerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ArmorPickerViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
