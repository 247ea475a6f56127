/*
 * Places WeaponDetailViewModel into Dagger maps under a lazy class key. BindsModule binds the
 * concrete class as a ViewModel entry, and KeyModule contributes a constant true for the same key.
 */
package com.mivono.redgaugerise.ui.inventory;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class WeaponDetailViewModel_HiltModules {
  private WeaponDetailViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(WeaponDetailViewModel.class)
    public abstract ViewModel binds(WeaponDetailViewModel viewModel);
  }

  /**
   * Its provide method is static and needs no instance, so the private constructor only blocks
   * instantiation.
   */
  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(WeaponDetailViewModel.class)
    public static boolean provide() {

      return true;
    }
  }
}
