/*
 * Holds the text form of the KeyModule map entry's class key.
 */
package com.mivono.redgaugerise.ui.monster;

public final class MonsterBrowserDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Always null and not read here; only its declared type matters.
   */
  static MonsterBrowserDetailViewModel keepFieldType = null;

  public static String lazyClassKeyName = "com.mivono.redgaugerise.ui.monster.MonsterBrowserDetailViewModel";
}
