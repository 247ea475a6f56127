/*
 * Registers SavedSearchListViewModel with Hilt through two Dagger map contributions under the same
 * lazy class key. BindsModule exposes the view model as a ViewModel, and KeyModule adds a constant
 * true flag for that class.
 */
package com.mivono.redgaugerise.ui.search;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SavedSearchListViewModel_HiltModules {
  private SavedSearchListViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SavedSearchListViewModel.class)
    public abstract ViewModel binds(SavedSearchListViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SavedSearchListViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
