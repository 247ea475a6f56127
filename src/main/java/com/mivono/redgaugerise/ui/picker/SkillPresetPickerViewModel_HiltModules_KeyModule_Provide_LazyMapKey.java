/*
 * Stores the class name used as the lazy key for the KeyModule map entry, plus a static field
 * typed as that view model class.
 */
package com.mivono.redgaugerise.ui.picker;

public final class SkillPresetPickerViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.mivono.redgaugerise.ui.picker.SkillPresetPickerViewModel";

  static SkillPresetPickerViewModel keepFieldType;
}
