/*
 * Gives BindsModule's lazy map key as a class name string, with a field typed as
 * SharpnessPickerViewModel.
 */
package com.mivono.redgaugerise.ui.efa;

public final class SharpnessPickerViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.mivono.redgaugerise.ui.efa.SharpnessPickerViewModel";

  static SharpnessPickerViewModel keepFieldType;
}
