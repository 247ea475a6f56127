/*
 * Holds the binds map key as the class's name string, plus a field typed to that class.
 */
package com.mivono.redgaugerise.ui.skills;

public final class SetBonusDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static SetBonusDetailViewModel keepFieldType;

  public static String lazyClassKeyName = "com.mivono.redgaugerise.ui.skills.SetBonusDetailViewModel";
}
