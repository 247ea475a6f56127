package com.mivono.redgaugerise.ui.update;

// Holds the class name used as the lazy map key for the binds module.
public final class UpdatePromptViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * The typed field keeps UpdatePromptViewModel referenced, so the class name below still names a
   * real class.
   */
  static UpdatePromptViewModel keepFieldType;

  public static String lazyClassKeyName = "com.mivono.redgaugerise.ui.update.UpdatePromptViewModel";
}
