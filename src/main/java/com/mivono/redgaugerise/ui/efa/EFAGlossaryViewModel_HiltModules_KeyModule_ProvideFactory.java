/*
 * Exposes the KeyModule flag as a Factory of Boolean. get() and provide() both return
 * KeyModule.provide(), which is always true.
 */
package com.mivono.redgaugerise.ui.efa;

import dagger.internal.Factory;

public final class EFAGlossaryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static EFAGlossaryViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return EFAGlossaryViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Creates the one shared factory instance when create() is first called, relying on JVM class
   * initialisation.
   */
  private static final class InstanceHolder {
    static final EFAGlossaryViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EFAGlossaryViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
