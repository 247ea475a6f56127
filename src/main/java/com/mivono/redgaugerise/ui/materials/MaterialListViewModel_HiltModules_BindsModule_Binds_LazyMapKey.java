/*
 * Holds, as a plain string, the class name that keys the BindsModule map entry for
 * MaterialListViewModel.
 */
package com.mivono.redgaugerise.ui.materials;

@SuppressWarnings("KotlinInternal")
public final class MaterialListViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static MaterialListViewModel keepFieldType;

  public static String lazyClassKeyName = "com.mivono.redgaugerise.ui.materials.MaterialListViewModel";
}
