/*
 * Registers CharmListViewModel with Dagger under one lazy class key: as a ViewModel map entry and
 * as a true flag in a Boolean map.
 */
package com.mivono.redgaugerise.ui.inventory;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CharmListViewModel_HiltModules {

  private CharmListViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @LazyClassKey(CharmListViewModel.class)
    public abstract ViewModel binds(CharmListViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoMap
    @LazyClassKey(CharmListViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
