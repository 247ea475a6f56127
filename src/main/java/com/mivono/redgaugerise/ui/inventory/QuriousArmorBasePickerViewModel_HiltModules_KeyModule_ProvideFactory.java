/*
 * Exposes KeyModule.provide, which returns true, as a Factory<Boolean>; get boxes that result, and
 * create returns one shared instance that is built only when InstanceHolder is first loaded.
 */
package com.mivono.redgaugerise.ui.inventory;

import dagger.internal.Factory;

public final class QuriousArmorBasePickerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static QuriousArmorBasePickerViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return QuriousArmorBasePickerViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final QuriousArmorBasePickerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new QuriousArmorBasePickerViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
