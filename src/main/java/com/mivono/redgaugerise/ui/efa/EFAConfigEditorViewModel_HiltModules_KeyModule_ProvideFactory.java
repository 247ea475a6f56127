/*
 * Exposes the KeyModule flag as a Factory of Boolean. get() and the static provide() both end in
 * KeyModule.provide(), so every result is true.
 */
package com.mivono.redgaugerise.ui.efa;

import dagger.internal.Factory;

public final class EFAConfigEditorViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static EFAConfigEditorViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns the same shared instance on every call, since the factory has no state.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return EFAConfigEditorViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Builds the shared instance the first time create() is called, and JVM class initialisation
   * makes that happen only once.
   */
  private static final class InstanceHolder {
    static final EFAConfigEditorViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EFAConfigEditorViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
