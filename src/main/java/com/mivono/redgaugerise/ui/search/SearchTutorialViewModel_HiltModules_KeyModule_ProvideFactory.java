/*
 * Supplies the Boolean map value contributed by KeyModule. Each get delegates to
 * KeyModule.provide, so it always yields true.
 */
package com.mivono.redgaugerise.ui.search;

import dagger.internal.Factory;

/**
 * A {@link Factory} for {@link dagger.multibindings.IntoMap} values of a {@link dagger.hilt.android.lifecycle.HiltViewModel}.
 */
public final class SearchTutorialViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  /**
   * Every call returns the same shared instance.
   */
  public static SearchTutorialViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SearchTutorialViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM initializes this holder class lazily and thread-safely on first access, so INSTANCE is
   * created once, when create is first called.
   */
  private static final class InstanceHolder {
    static final SearchTutorialViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SearchTutorialViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
