/*
 * Registers InventorySearchViewModel in two Dagger maps keyed lazily by its class: BindsModule
 * maps the class to the injected instance as a ViewModel, and KeyModule maps it to true.
 */
package com.mivono.redgaugerise.ui.inventory;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class InventorySearchViewModel_HiltModules {
  private InventorySearchViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(InventorySearchViewModel.class)
    public abstract ViewModel binds(InventorySearchViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(InventorySearchViewModel.class)
    public static boolean provide() {
      // Constant value for this key.
      return true;
    }
  }
}
