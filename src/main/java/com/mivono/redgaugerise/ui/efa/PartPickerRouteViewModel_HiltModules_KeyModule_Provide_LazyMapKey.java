/*
 * Gives KeyModule's lazy map key as a class name string, with a field typed as
 * PartPickerRouteViewModel.
 */
package com.mivono.redgaugerise.ui.efa;

public final class PartPickerRouteViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.mivono.redgaugerise.ui.efa.PartPickerRouteViewModel";

  static PartPickerRouteViewModel keepFieldType;
}
