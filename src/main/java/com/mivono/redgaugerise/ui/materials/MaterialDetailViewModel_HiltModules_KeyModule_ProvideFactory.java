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
public final class MaterialDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MaterialDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MaterialDetailViewModel_HiltModules.KeyModule.provide();
  }

  // The holder defers building INSTANCE until create first runs, and JVM class initialization
  // ensures it is built once.
  private static final class InstanceHolder {
    static final MaterialDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MaterialDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
