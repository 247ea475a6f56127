/*
 * Wraps KeyModule's constant true as a Dagger Factory<Boolean>; get() and provide() both forward
 * to KeyModule.provide().
 */
package com.mivono.redgaugerise.ui.build;

import dagger.internal.Factory;

public final class BuildListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static BuildListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return BuildListViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class builds the shared stateless factory lazily on the first create() call, once
   * per class initialization.
   */
  private static final class InstanceHolder {
    static final BuildListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BuildListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
