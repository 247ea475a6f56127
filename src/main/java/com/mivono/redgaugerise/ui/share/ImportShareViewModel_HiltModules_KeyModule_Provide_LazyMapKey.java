/*
 * Holds ImportShareViewModel's class name as the lazy map key string for KeyModule's flag.
 */
package com.mivono.redgaugerise.ui.share;

public final class ImportShareViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.mivono.redgaugerise.ui.share.ImportShareViewModel";

  static ImportShareViewModel keepFieldType;
}
