/*
 * Holds the lazy map key as a class-name string, next to a field whose declared type is the view
 * model class.
 */
package com.mivono.redgaugerise.ui.efa;

public final class MotionValuePickerViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static MotionValuePickerViewModel keepFieldType;

  public static String lazyClassKeyName = "com.mivono.redgaugerise.ui.efa.MotionValuePickerViewModel";
}
