/*
 * Holds the text form of the BindsModule entry's class key.
 */
package com.mivono.redgaugerise.ui.monster;

public final class MonsterBrowserViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Always null and unread here; only its type matters.
   */
  static MonsterBrowserViewModel keepFieldType = null;

  public static String lazyClassKeyName = "com.mivono.redgaugerise.ui.monster.MonsterBrowserViewModel";
}
