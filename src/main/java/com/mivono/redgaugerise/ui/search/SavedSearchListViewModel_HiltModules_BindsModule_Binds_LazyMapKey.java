/*
 * Holds SavedSearchListViewModel's class name as the lazy map key string for the Binds entry.
 */
package com.mivono.redgaugerise.ui.search;

public final class SavedSearchListViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.mivono.redgaugerise.ui.search.SavedSearchListViewModel";

  static SavedSearchListViewModel keepFieldType;
}
