/*
 * Registers LoadoutListViewModel under its class key in two Dagger maps. BindsModule contributes
 * the view model as a ViewModel, and KeyModule contributes true for the same key.
 */
package com.mivono.redgaugerise.ui.search;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class LoadoutListViewModel_HiltModules {
  /**
   * The outer class only groups the two modules and cannot be instantiated.
   */
  private LoadoutListViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(LoadoutListViewModel.class)
    public abstract ViewModel binds(LoadoutListViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(LoadoutListViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
