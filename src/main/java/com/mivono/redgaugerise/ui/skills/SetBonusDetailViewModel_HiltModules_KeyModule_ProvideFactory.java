/*
 * Serves the KeyModule's boolean map entry as a Dagger factory. create() returns one shared
 * instance, and get() goes through provide() to the module method, so it yields true.
 */
package com.mivono.redgaugerise.ui.skills;

import dagger.internal.Factory;

public final class SetBonusDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SetBonusDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SetBonusDetailViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder defers building the shared instance until create() first touches it, relying on the
   * JVM's class-initialization guarantee.
   */
  private static final class InstanceHolder {
    static final SetBonusDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SetBonusDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
