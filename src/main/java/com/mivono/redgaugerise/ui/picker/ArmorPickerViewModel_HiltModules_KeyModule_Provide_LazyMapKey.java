/*
 * Holds the text form of the KeyModule entry's class key.
 */
package com.mivono.redgaugerise.ui.picker;

public final class ArmorPickerViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Always null and unread here; only its type matters.
   */
  static ArmorPickerViewModel keepFieldType = null;

  public static String lazyClassKeyName = "com.mivono.redgaugerise.ui.picker.ArmorPickerViewModel";
}
