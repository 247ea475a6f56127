/*
 * Holds the string map key for AugmentedWeaponListViewModel, plus a field whose declared type
 * keeps that class referenced.
 */
package com.mivono.redgaugerise.ui.inventory;

public final class AugmentedWeaponListViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static AugmentedWeaponListViewModel keepFieldType;

  public static String lazyClassKeyName =
      "com.mivono.redgaugerise.ui.inventory.AugmentedWeaponListViewModel";
}
