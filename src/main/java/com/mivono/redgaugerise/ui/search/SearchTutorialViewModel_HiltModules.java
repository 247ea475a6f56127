/*
 * Registers SearchTutorialViewModel in two Dagger map multibindings, both keyed lazily by its
 * class. KeyModule adds a boolean flag entry, and BindsModule maps the same key to the view model
 * exposed as a ViewModel.
 */
package com.mivono.redgaugerise.ui.search;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SearchTutorialViewModel_HiltModules {
  private SearchTutorialViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SearchTutorialViewModel.class)
    public static boolean provide() {
      // The constant true carries no information beyond the entry's presence under the class key.
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SearchTutorialViewModel.class)
    public abstract ViewModel binds(SearchTutorialViewModel vm);
  }
}
