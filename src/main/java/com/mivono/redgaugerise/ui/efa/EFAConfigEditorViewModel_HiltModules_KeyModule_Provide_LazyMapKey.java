/*
 * Holds the KeyModule's lazy map key as a class-name string, next to a field whose declared type
 * is the view model class.
 */
package com.mivono.redgaugerise.ui.efa;

public final class EFAConfigEditorViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static EFAConfigEditorViewModel keepFieldType;

  public static String lazyClassKeyName = "com.mivono.redgaugerise.ui.efa.EFAConfigEditorViewModel";
}
