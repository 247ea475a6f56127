/*
 * Holds the class-name string used as the BindsModule map key, beside a static field typed
 * BuildDetailViewModel.
 */
package com.mivono.redgaugerise.ui.build;

public final class BuildDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @SuppressWarnings("UnusedVariable")
  static BuildDetailViewModel keepFieldType;

  public static String lazyClassKeyName = "com.mivono.redgaugerise.ui.build.BuildDetailViewModel";
}
