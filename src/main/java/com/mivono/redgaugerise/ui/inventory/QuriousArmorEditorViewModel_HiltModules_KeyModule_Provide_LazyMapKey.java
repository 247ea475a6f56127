/*
 * Records QuriousArmorEditorViewModel's full class name as the lazy key string for the KeyModule
 * binding, with an unused field of that type.
 */
package com.mivono.redgaugerise.ui.inventory;

public final class QuriousArmorEditorViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.mivono.redgaugerise.ui.inventory.QuriousArmorEditorViewModel";

  @SuppressWarnings("unused")
  static QuriousArmorEditorViewModel keepFieldType;
}
