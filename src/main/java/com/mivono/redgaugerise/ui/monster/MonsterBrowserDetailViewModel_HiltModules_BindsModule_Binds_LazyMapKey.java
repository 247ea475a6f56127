/*
 * Holds the text form of the BindsModule map entry's class key.
 */
package com.mivono.redgaugerise.ui.monster;

public final class MonsterBrowserDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Always null and not read here; only its declared type matters.
   */
  static MonsterBrowserDetailViewModel keepFieldType = null;

  public static String lazyClassKeyName = "com.mivono.redgaugerise.ui.monster.MonsterBrowserDetailViewModel";
}
