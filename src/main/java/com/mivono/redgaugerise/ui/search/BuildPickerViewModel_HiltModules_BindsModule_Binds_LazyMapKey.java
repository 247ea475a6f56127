package com.mivono.redgaugerise.ui.search;

/**
 * A Hilt-style lazy map key that can be used within a multibinding. Not intended for direct
 * use in user code.
 */
public final class BuildPickerViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Field whose declared type keeps the view model class referenced when code is shrunk.
   */
  static BuildPickerViewModel keepFieldType;

  /**
   * Must equal the fully qualified class name used as the lazy map key.
   */
  public static String lazyClassKeyName = "com.mivono.redgaugerise.ui.search.BuildPickerViewModel";
}
