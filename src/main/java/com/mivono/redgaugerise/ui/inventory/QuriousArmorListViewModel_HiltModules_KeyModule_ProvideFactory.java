/*
 * Supplies the Boolean map entry from the key module as a Dagger factory: get and provide both
 * delegate to KeyModule.provide, so every call yields true, and create hands back one shared
 * instance.
 */
package com.mivono.redgaugerise.ui.inventory;

import dagger.internal.Factory;

public final class QuriousArmorListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static QuriousArmorListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return QuriousArmorListViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final QuriousArmorListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new QuriousArmorListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
