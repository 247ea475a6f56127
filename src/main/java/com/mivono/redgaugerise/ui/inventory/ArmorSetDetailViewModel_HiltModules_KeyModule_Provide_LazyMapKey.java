/*
 * Gives KeyModule's lazy map key as a class name string, with a field typed as
 * ArmorSetDetailViewModel.
 */
package com.mivono.redgaugerise.ui.inventory;

public final class ArmorSetDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.mivono.redgaugerise.ui.inventory.ArmorSetDetailViewModel";

  static ArmorSetDetailViewModel keepFieldType;
}
