/*
 * Holds the key-module map key as the class's name string, plus a field typed to that class.
 */
package com.mivono.redgaugerise.ui.skills;

public final class SkillDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static SkillDetailViewModel keepFieldType;

  public static String lazyClassKeyName = "com.mivono.redgaugerise.ui.skills.SkillDetailViewModel";
}
