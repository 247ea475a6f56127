/*
 * Holds BackupViewModel's string map key and a field that keeps the class referenced.
 */
package com.mivono.redgaugerise.ui.inventory;

public final class BackupViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static BackupViewModel keepFieldType;

  public static String lazyClassKeyName =
      "com.mivono.redgaugerise.ui.inventory.BackupViewModel";
}
