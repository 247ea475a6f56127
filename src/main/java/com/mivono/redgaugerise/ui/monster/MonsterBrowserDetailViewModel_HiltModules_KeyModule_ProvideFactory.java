/*
 * Supplies the true flag that KeyModule contributes for MonsterBrowserDetailViewModel through one
 * shared factory instance.
 */
package com.mivono.redgaugerise.ui.monster;

import dagger.internal.Factory;

public final class MonsterBrowserDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MonsterBrowserDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The factory holds no state, so every caller gets the same object.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MonsterBrowserDetailViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Built on first use of create, when the JVM initializes this holder class.
   */
  private static final class InstanceHolder {
    static final MonsterBrowserDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MonsterBrowserDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
