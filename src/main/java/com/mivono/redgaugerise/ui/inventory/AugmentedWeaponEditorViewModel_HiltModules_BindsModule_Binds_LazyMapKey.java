/*
 * Holds the string map key for AugmentedWeaponEditorViewModel, plus a field whose declared type
 * keeps that class referenced.
 */
package com.mivono.redgaugerise.ui.inventory;

public final class AugmentedWeaponEditorViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static AugmentedWeaponEditorViewModel keepFieldType;

  public static String lazyClassKeyName =
      "com.mivono.redgaugerise.ui.inventory.AugmentedWeaponEditorViewModel";
}
