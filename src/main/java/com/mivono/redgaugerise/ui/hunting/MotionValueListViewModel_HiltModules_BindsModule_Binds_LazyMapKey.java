/*
 * Records the view model's fully qualified class name as the lazy map key for the BindsModule
 * binding.
 */
package com.mivono.redgaugerise.ui.hunting;

public final class MotionValueListViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static MotionValueListViewModel keepFieldType;

  public static String lazyClassKeyName = "com.mivono.redgaugerise.ui.hunting.MotionValueListViewModel";
}
