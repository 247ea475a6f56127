/*
 * Holds CharmEditorViewModel's string map key and a field that keeps the class referenced.
 */
package com.mivono.redgaugerise.ui.inventory;

public final class CharmEditorViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static CharmEditorViewModel keepFieldType;

  public static String lazyClassKeyName =
      "com.mivono.redgaugerise.ui.inventory.CharmEditorViewModel";
}
