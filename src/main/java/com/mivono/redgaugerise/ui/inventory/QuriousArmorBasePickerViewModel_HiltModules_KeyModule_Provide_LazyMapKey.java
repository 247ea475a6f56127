/*
 * Records QuriousArmorBasePickerViewModel's full class name as the lazy key string for the
 * KeyModule binding, beside an unused field of that type.
 */
package com.mivono.redgaugerise.ui.inventory;

public final class QuriousArmorBasePickerViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.mivono.redgaugerise.ui.inventory.QuriousArmorBasePickerViewModel";

  @SuppressWarnings("unused")
  static QuriousArmorBasePickerViewModel keepFieldType;
}
