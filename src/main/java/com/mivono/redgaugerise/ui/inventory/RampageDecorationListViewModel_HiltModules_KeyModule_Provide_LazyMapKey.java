package com.mivono.redgaugerise.ui.inventory;

/**
 * Holds the class name used as the lazy map key for {@link RampageDecorationListViewModel}.
 */
public final class RampageDecorationListViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Referenced so the key type is kept.
   */
  static RampageDecorationListViewModel keepFieldType;

  /**
   * Fully qualified name of the key class.
   */
  public static String lazyClassKeyName = "com.mivono.redgaugerise.ui.inventory.RampageDecorationListViewModel";

}
