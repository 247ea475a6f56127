package com.mivono.redgaugerise.ui.search;

/**
 * A class to store data for use in the {@link dagger.multibindings.IntoMap} for a {@link dagger.hilt.android.lifecycle.HiltViewModel}.
 */
public final class SearchTutorialViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Must equal the fully qualified view model class name, because the lazy map key is matched by
   * name.
   */
  public static String lazyClassKeyName = "com.mivono.redgaugerise.ui.search.SearchTutorialViewModel";

  /**
   * Unused field that keeps a reference to the view model type.
   */
  static SearchTutorialViewModel keepFieldType;
}
