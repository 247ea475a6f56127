/*
 * Holds the binds map key as the class's name string, plus a field typed to that class.
 */
package com.mivono.redgaugerise.ui.skills;

public final class SkillDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static SkillDetailViewModel keepFieldType;

  public static String lazyClassKeyName = "com.mivono.redgaugerise.ui.skills.SkillDetailViewModel";
}
