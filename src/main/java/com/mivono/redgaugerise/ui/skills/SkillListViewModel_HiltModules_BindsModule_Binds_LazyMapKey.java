/*
 * Holds the binds map key as the class's name string, plus a field typed to that class.
 */
package com.mivono.redgaugerise.ui.skills;

public final class SkillListViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static SkillListViewModel keepFieldType;

  public static String lazyClassKeyName = "com.mivono.redgaugerise.ui.skills.SkillListViewModel";
}
