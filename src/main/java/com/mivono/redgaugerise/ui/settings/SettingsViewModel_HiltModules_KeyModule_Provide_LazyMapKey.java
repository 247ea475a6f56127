/*
 * Holds SettingsViewModel's class name as the lazy map key string for KeyModule's flag.
 */
package com.mivono.redgaugerise.ui.settings;

public final class SettingsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.mivono.redgaugerise.ui.settings.SettingsViewModel";

  static SettingsViewModel keepFieldType;
}
