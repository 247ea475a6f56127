/*
 * Exposes KeyModule's constant true as a Dagger Factory<Boolean>; get() boxes the value that
 * provide() forwards from KeyModule.provide().
 */
package com.mivono.redgaugerise.ui.build;

import dagger.internal.Factory;

public final class BuildDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static BuildDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return BuildDetailViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The nested holder delays building the one stateless instance until create() first reads it;
   * JVM class initialization ensures it is built only once.
   */
  private static final class InstanceHolder {
    static final BuildDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BuildDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
