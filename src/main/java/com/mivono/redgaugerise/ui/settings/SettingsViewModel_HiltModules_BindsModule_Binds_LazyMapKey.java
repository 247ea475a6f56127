/*
 * Holds SettingsViewModel's class name as the lazy map key string for the Binds entry.
 */
package com.mivono.redgaugerise.ui.settings;

public final class SettingsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.mivono.redgaugerise.ui.settings.SettingsViewModel";

  static SettingsViewModel keepFieldType;
}
