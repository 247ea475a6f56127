/*
 * Keeps the class-name string of the BindsModule map key, beside a static field typed
 * BuildListViewModel.
 */
package com.mivono.redgaugerise.ui.build;

public final class BuildListViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @SuppressWarnings("UnusedVariable")
  static BuildListViewModel keepFieldType;

  public static String lazyClassKeyName = "com.mivono.redgaugerise.ui.build.BuildListViewModel";
}
