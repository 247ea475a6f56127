/*
 * Serves the KeyModule's boolean map entry as a Dagger factory. create() returns one shared
 * instance, and get() goes through provide() to the module method, so it yields true.
 */
package com.mivono.redgaugerise.ui.skills;

import dagger.internal.Factory;

public final class SkillListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SkillListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SkillListViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder defers building the shared instance until create() first touches it, relying on
   * class initialization.
   */
  private static final class InstanceHolder {
    static final SkillListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SkillListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
