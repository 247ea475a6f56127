/*
 * Serves KeyModule's constant true as a Dagger Factory<Boolean>, with get() and provide() both
 * ending in KeyModule.provide().
 */
package com.mivono.redgaugerise.ui.build;

import dagger.internal.Factory;

public final class BuildEFADetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static BuildEFADetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return BuildEFADetailViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Lazy-holder idiom: the single shared factory is created on the first create() call, and JVM
   * class initialization runs that creation only once.
   */
  private static final class InstanceHolder {
    static final BuildEFADetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BuildEFADetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
