/*
 * Holds the text form of the KeyModule map entry's class key.
 */
package com.mivono.redgaugerise.ui.picker;

public final class RampageSkillPickerViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Always null and not read here; only its declared type matters.
   */
  static RampageSkillPickerViewModel keepFieldType = null;

  public static String lazyClassKeyName = "com.mivono.redgaugerise.ui.picker.RampageSkillPickerViewModel";
}
