/*
 * Wraps KeyModule's constant true as a Dagger Factory<Boolean>. get() boxes the static provide()
 * result, and create() always returns the single holder instance because the factory has no state.
 */
package com.mivono.redgaugerise.ui.share;

import dagger.internal.Factory;

public final class ImportShareViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ImportShareViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ImportShareViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final ImportShareViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ImportShareViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
