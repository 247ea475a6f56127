/*
 * Carries SearchViewModel's class name as the lazy map key string for KeyModule's flag.
 */
package com.mivono.redgaugerise.ui.search;

public final class SearchViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.mivono.redgaugerise.ui.search.SearchViewModel";

  static SearchViewModel keepFieldType;
}
