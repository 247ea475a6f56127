/*
 * Holds, as a plain string, the class name that keys the BindsModule map entry for
 * CraftDetailViewModel.
 */
package com.mivono.redgaugerise.ui.materials;

@SuppressWarnings("KotlinInternal")
public final class CraftDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static CraftDetailViewModel keepFieldType;

  public static String lazyClassKeyName = "com.mivono.redgaugerise.ui.materials.CraftDetailViewModel";
}
