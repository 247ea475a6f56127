/*
 * Exposes KeyModule's Boolean entry through Dagger's Factory interface. create hands out one
 * shared instance, and both get and provide end in KeyModule.provide.
 */
package com.mivono.redgaugerise.ui.inventory;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ArmorSetListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Autoboxes the primitive true returned by provide into a Boolean.
    return provide();
  }

  public static ArmorSetListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The InstanceHolder static field is initialized once, on first use, by JVM class
    // initialization.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ArmorSetListViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final ArmorSetListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ArmorSetListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
