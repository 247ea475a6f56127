/*
 * Records the class-name string of the BindsModule map key, beside a static field typed
 * BuildEFADetailViewModel.
 */
package com.mivono.redgaugerise.ui.build;

public final class BuildEFADetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @SuppressWarnings("UnusedVariable")
  static BuildEFADetailViewModel keepFieldType;

  public static String lazyClassKeyName = "com.mivono.redgaugerise.ui.build.BuildEFADetailViewModel";
}
