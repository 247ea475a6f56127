/*
 * Exposes the KeyModule flag as a Factory of Boolean. get() and provide() both return
 * KeyModule.provide(), which is always true.
 */
package com.mivono.redgaugerise.ui.efa;

import dagger.internal.Factory;

public final class EFAConfigListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static EFAConfigListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return EFAConfigListViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Creates the one shared factory instance when create() is first called, relying on JVM class
   * initialisation.
   */
  private static final class InstanceHolder {
    static final EFAConfigListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EFAConfigListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
