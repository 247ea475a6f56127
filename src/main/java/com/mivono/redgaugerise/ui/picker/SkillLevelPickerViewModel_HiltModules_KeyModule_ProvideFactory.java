/*
 * Exposes KeyModule.provide as a Factory<Boolean>. get boxes the constant true, and create hands
 * out one shared instance instead of allocating a new one.
 */
package com.mivono.redgaugerise.ui.picker;

import dagger.internal.Factory;

public final class SkillLevelPickerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SkillLevelPickerViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SkillLevelPickerViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class is initialized on the first call to create, so the JVM's class initialization
   * rules make creation of the single instance lazy and thread-safe.
   */
  private static final class InstanceHolder {
    static final SkillLevelPickerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SkillLevelPickerViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
