/*
 * Contributes WeaponListViewModel to two Dagger maps keyed lazily by its class: once as a
 * ViewModel through BindsModule and once as a constant true through KeyModule.
 */
package com.mivono.redgaugerise.ui.inventory;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class WeaponListViewModel_HiltModules {
  private WeaponListViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(WeaponListViewModel.class)
    public abstract ViewModel binds(WeaponListViewModel viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(WeaponListViewModel.class)
    public static boolean provide() {

      return true;
    }
  }
}
