package com.mivono.redgaugerise.ui.update;

// Holds the class name used as the lazy map key for the key module.
public final class UpdatePromptViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static UpdatePromptViewModel keepFieldType;

  /**
   * This must equal the fully qualified name of UpdatePromptViewModel, or the lazy key will not
   * match.
   */
  public static String lazyClassKeyName = "com.mivono.redgaugerise.ui.update.UpdatePromptViewModel";
}
