/*
 * Gives BindsModule's lazy map key as a class name string, with a field typed as
 * ArmorSetListViewModel.
 */
package com.mivono.redgaugerise.ui.inventory;

public final class ArmorSetListViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.mivono.redgaugerise.ui.inventory.ArmorSetListViewModel";

  static ArmorSetListViewModel keepFieldType;
}
