/*
 * Holds the lazy map key as a class-name string, next to a field typed as the view model class.
 */
package com.mivono.redgaugerise.ui.efa;

public final class EFAGlossaryViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static EFAGlossaryViewModel keepFieldType;

  public static String lazyClassKeyName = "com.mivono.redgaugerise.ui.efa.EFAGlossaryViewModel";
}
