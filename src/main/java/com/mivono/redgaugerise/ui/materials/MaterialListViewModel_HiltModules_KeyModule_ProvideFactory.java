/*
 * Exposes KeyModule.provide to Dagger as a Factory<Boolean>. create returns one shared instance,
 * and both get and the static provide forward to KeyModule, so every call yields true.
 */
package com.mivono.redgaugerise.ui.materials;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class MaterialListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MaterialListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MaterialListViewModel_HiltModules.KeyModule.provide();
  }

  // The holder defers building INSTANCE until create first runs, and JVM class initialization
  // makes that happen once.
  private static final class InstanceHolder {
    static final MaterialListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MaterialListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
