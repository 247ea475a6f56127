/*
 * Wraps KeyModule.provide as a Dagger Factory of Boolean, so get returns true for the
 * RampageDecorationListViewModel key.
 */
package com.mivono.redgaugerise.ui.inventory;

import dagger.internal.Factory;

public final class RampageDecorationListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static RampageDecorationListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return RampageDecorationListViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class defers building the single instance until create first touches it, and class
   * initialization makes that happen only once across threads.
   */
  private static final class InstanceHolder {
    static final RampageDecorationListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RampageDecorationListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
