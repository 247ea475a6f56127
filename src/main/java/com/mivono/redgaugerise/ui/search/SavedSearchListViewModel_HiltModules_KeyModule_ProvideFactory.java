/*
 * Wraps KeyModule's constant true as a Dagger Factory<Boolean>. get() boxes the result of the
 * static provide(), which delegates to KeyModule.provide().
 */
package com.mivono.redgaugerise.ui.search;

import dagger.internal.Factory;

public final class SavedSearchListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SavedSearchListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SavedSearchListViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class builds INSTANCE only when create() first touches it. The factory has no
   * state, so one instance is shared by all callers.
   */
  private static final class InstanceHolder {
    static final SavedSearchListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SavedSearchListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
