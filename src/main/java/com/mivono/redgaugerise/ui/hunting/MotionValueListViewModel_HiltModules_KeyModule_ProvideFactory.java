/*
 * Supplies KeyModule's true flag to Dagger through one shared factory. create() always returns the
 * same instance, and get() delegates through provide() to KeyModule.provide().
 */
package com.mivono.redgaugerise.ui.hunting;

import dagger.internal.Factory;

public final class MotionValueListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MotionValueListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MotionValueListViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class defers building the instance until create() first reads it, and Java class
   * initialisation runs that only once.
   */
  private static final class InstanceHolder {
    static final MotionValueListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MotionValueListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
