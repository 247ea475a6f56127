/*
 * Exposes the KeyModule flag as a Factory of Boolean. get() and provide() both return
 * KeyModule.provide(), which is always true.
 */
package com.mivono.redgaugerise.ui.efa;

import dagger.internal.Factory;

public final class MotionValuePickerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MotionValuePickerViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MotionValuePickerViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Creates the one shared factory instance when create() is first called, relying on JVM class
   * initialisation.
   */
  private static final class InstanceHolder {
    static final MotionValuePickerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MotionValuePickerViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
