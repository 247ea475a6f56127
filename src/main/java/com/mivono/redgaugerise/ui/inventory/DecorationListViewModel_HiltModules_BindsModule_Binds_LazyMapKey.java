/*
 * Records DecorationListViewModel's full class name as a lazy map key string, next to an unused
 * field typed to that class.
 */
package com.mivono.redgaugerise.ui.inventory;

public final class DecorationListViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.mivono.redgaugerise.ui.inventory.DecorationListViewModel";

  @SuppressWarnings("unused")
  static DecorationListViewModel keepFieldType;
}
