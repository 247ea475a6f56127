/*
 * Holds CharmListViewModel's string map key and a field that keeps the class referenced.
 */
package com.mivono.redgaugerise.ui.inventory;

public final class CharmListViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static CharmListViewModel keepFieldType;

  public static String lazyClassKeyName =
      "com.mivono.redgaugerise.ui.inventory.CharmListViewModel";
}
