/*
 * Holds the KeyModule's lazy map key as a class-name string, next to a field typed as the view
 * model class.
 */
package com.mivono.redgaugerise.ui.efa;

public final class EFAConfigListViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static EFAConfigListViewModel keepFieldType;

  public static String lazyClassKeyName = "com.mivono.redgaugerise.ui.efa.EFAConfigListViewModel";
}
