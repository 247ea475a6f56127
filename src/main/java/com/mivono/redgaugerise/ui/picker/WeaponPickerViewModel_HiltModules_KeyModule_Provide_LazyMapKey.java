/*
 * Keeps the class name used as the lazy key for the KeyModule map entry, and a static field typed
 * as that view model class.
 */
package com.mivono.redgaugerise.ui.picker;

public final class WeaponPickerViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.mivono.redgaugerise.ui.picker.WeaponPickerViewModel";

  static WeaponPickerViewModel keepFieldType;
}
