/*
 * Registers WeaponPickerViewModel in two of Hilt's view-model multibinding maps. BindsModule maps
 * the view model's class to the instance, and KeyModule maps it to a Boolean flag. Both use lazy
 * class keys.
 */
package com.mivono.redgaugerise.ui.picker;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class WeaponPickerViewModel_HiltModules {
  private WeaponPickerViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(WeaponPickerViewModel.class)
    public abstract ViewModel binds(WeaponPickerViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(WeaponPickerViewModel.class)
    public static boolean provide() {
      // The value is the constant true, so this entry carries nothing beyond its key.
      return true;
    }
  }
}
