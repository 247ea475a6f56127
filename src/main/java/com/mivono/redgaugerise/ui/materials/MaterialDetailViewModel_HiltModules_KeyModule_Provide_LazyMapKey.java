/*
 * Holds, as a plain string, the fully qualified class name that keys the KeyModule boolean map
 * entry for MaterialDetailViewModel.
 */
package com.mivono.redgaugerise.ui.materials;

@SuppressWarnings("KotlinInternal")
public final class MaterialDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static MaterialDetailViewModel keepFieldType;

  public static String lazyClassKeyName = "com.mivono.redgaugerise.ui.materials.MaterialDetailViewModel";
}
