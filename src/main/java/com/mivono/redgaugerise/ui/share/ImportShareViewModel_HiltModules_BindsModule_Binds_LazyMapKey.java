/*
 * Holds ImportShareViewModel's class name as the lazy map key string for the Binds entry.
 */
package com.mivono.redgaugerise.ui.share;

public final class ImportShareViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.mivono.redgaugerise.ui.share.ImportShareViewModel";

  static ImportShareViewModel keepFieldType;
}
