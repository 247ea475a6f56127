/*
 * Registers AugmentedWeaponListViewModel with Dagger under one lazy class key: as a ViewModel map
 * entry and as a true flag in a Boolean map.
 */
package com.mivono.redgaugerise.ui.inventory;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AugmentedWeaponListViewModel_HiltModules {

  private AugmentedWeaponListViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @LazyClassKey(AugmentedWeaponListViewModel.class)
    public abstract ViewModel binds(AugmentedWeaponListViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoMap
    @LazyClassKey(AugmentedWeaponListViewModel.class)
    public static boolean provide() {
      // The value is constant, so only the key this entry adds carries information.
      return true;
    }
  }
}
