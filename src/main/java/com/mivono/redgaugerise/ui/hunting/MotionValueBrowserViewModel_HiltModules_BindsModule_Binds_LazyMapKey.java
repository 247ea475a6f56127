/*
 * Gives BindsModule's lazy map key as a class name string, with a field typed as
 * MotionValueBrowserViewModel.
 */
package com.mivono.redgaugerise.ui.hunting;

public final class MotionValueBrowserViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.mivono.redgaugerise.ui.hunting.MotionValueBrowserViewModel";

  static MotionValueBrowserViewModel keepFieldType;
}
