/*
 * Registers DecorationListViewModel with Dagger under one lazy class key: as a ViewModel map entry
 * and as a true flag in a Boolean map.
 */
package com.mivono.redgaugerise.ui.inventory;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class DecorationListViewModel_HiltModules {

  private DecorationListViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @LazyClassKey(DecorationListViewModel.class)
    public abstract ViewModel binds(DecorationListViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoMap
    @LazyClassKey(DecorationListViewModel.class)
    public static boolean provide() {
      // Constant true, so the entry carries meaning only through the key it adds.
      return true;
    }
  }
}
