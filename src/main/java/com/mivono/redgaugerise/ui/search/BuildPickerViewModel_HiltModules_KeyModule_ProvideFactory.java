/*
 * Exposes KeyModule's map entry for BuildPickerViewModel as a Dagger Factory of Boolean. Both
 * get() and the static provide() end in KeyModule.provide(), which returns true.
 */
package com.mivono.redgaugerise.ui.search;

import dagger.internal.Factory;

public final class BuildPickerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // The primitive true is boxed to Boolean here.
    return provide();
  }

  public static BuildPickerViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return BuildPickerViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM initializes this holder on first access, so one shared factory is built on the first
   * create() call.
   */
  private static final class InstanceHolder {
    static final BuildPickerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BuildPickerViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
