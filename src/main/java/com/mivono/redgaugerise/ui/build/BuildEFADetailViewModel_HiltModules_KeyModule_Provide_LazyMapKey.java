/*
 * Records the class-name string of the KeyModule map key, beside a static field typed
 * BuildEFADetailViewModel.
 */
package com.mivono.redgaugerise.ui.build;

public final class BuildEFADetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @SuppressWarnings("UnusedVariable")
  static BuildEFADetailViewModel keepFieldType;

  public static String lazyClassKeyName = "com.mivono.redgaugerise.ui.build.BuildEFADetailViewModel";
}
