/*
 * Records InventorySearchViewModel's full class name as the lazy key string for the BindsModule
 * binding, with an unused field of that type.
 */
package com.mivono.redgaugerise.ui.inventory;

public final class InventorySearchViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.mivono.redgaugerise.ui.inventory.InventorySearchViewModel";

  @SuppressWarnings("unused")
  static InventorySearchViewModel keepFieldType;
}
