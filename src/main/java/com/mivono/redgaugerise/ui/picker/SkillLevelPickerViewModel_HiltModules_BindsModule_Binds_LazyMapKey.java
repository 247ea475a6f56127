/*
 * Holds the class name used as the lazy key for the BindsModule map entry, along with a static
 * field typed as that view model class.
 */
package com.mivono.redgaugerise.ui.picker;

public final class SkillLevelPickerViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.mivono.redgaugerise.ui.picker.SkillLevelPickerViewModel";

  static SkillLevelPickerViewModel keepFieldType;
}
