package com.mivono.redgaugerise.ui.search;

/**
 * A class to store data for use in the {@link dagger.multibindings.IntoMap} for a {@link dagger.hilt.android.lifecycle.HiltViewModel}.
 */
public final class SearchTutorialViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Must match the view model's fully qualified name, like the binds-side key.
   */
  public static String lazyClassKeyName = "com.mivono.redgaugerise.ui.search.SearchTutorialViewModel";

  static SearchTutorialViewModel keepFieldType;
}
