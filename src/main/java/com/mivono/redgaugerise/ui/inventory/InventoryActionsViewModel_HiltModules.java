/*
 * Registers InventoryActionsViewModel in two Dagger maps keyed lazily by its class: BindsModule
 * adds the injected instance as a ViewModel, and KeyModule adds the constant true.
 */
package com.mivono.redgaugerise.ui.inventory;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class InventoryActionsViewModel_HiltModules {
  private InventoryActionsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(InventoryActionsViewModel.class)
    public abstract ViewModel binds(InventoryActionsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(InventoryActionsViewModel.class)
    public static boolean provide() {
      // The map value is always true.
      return true;
    }
  }
}
