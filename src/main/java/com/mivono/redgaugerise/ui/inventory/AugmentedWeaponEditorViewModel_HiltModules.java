/*
 * Registers AugmentedWeaponEditorViewModel with Dagger under one lazy class key in two maps: as a
 * ViewModel entry and as a true flag in a Boolean map.
 */
package com.mivono.redgaugerise.ui.inventory;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AugmentedWeaponEditorViewModel_HiltModules {

  private AugmentedWeaponEditorViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @LazyClassKey(AugmentedWeaponEditorViewModel.class)
    public abstract ViewModel binds(AugmentedWeaponEditorViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoMap
    @LazyClassKey(AugmentedWeaponEditorViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
