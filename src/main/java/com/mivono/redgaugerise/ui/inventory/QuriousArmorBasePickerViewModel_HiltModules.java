/*
 * Registers QuriousArmorBasePickerViewModel in two Dagger maps keyed lazily by its class:
 * BindsModule maps the class to the injected instance as a ViewModel, and KeyModule maps the same
 * key to true.
 */
package com.mivono.redgaugerise.ui.inventory;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class QuriousArmorBasePickerViewModel_HiltModules {
  private QuriousArmorBasePickerViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(QuriousArmorBasePickerViewModel.class)
    public abstract ViewModel binds(QuriousArmorBasePickerViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(QuriousArmorBasePickerViewModel.class)
    public static boolean provide() {
      // Always true; only the key varies.
      return true;
    }
  }
}
