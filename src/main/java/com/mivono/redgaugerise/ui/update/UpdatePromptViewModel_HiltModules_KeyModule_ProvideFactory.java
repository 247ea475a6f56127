/*
 * Supplies the KeyModule flag as a Factory of Boolean: create returns one shared instance, and get
 * boxes the result of provide, which delegates to KeyModule.provide.
 */
package com.mivono.redgaugerise.ui.update;

import dagger.internal.Factory;

public final class UpdatePromptViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static UpdatePromptViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return UpdatePromptViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Java loads this holder class only on first access, so INSTANCE is built on the first create
   * call.
   */
  private static final class InstanceHolder {
    static final UpdatePromptViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new UpdatePromptViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
