/*
 * Exposes KeyModule.provide, which returns true, as a Factory<Boolean>; get boxes the result, and
 * create returns a single instance made when InstanceHolder first loads.
 */
package com.mivono.redgaugerise.ui.inventory;

import dagger.internal.Factory;

public final class QuriousArmorEditorViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static QuriousArmorEditorViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return QuriousArmorEditorViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final QuriousArmorEditorViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new QuriousArmorEditorViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
