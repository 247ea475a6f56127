/*
 * Holds the key-module map key as the class's name string, plus a field typed to that class.
 */
package com.mivono.redgaugerise.ui.skills;

public final class SkillListViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static SkillListViewModel keepFieldType;

  public static String lazyClassKeyName = "com.mivono.redgaugerise.ui.skills.SkillListViewModel";
}
