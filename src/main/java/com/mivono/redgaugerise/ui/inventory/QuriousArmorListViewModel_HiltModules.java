/*
 * Registers QuriousArmorListViewModel in two Dagger maps keyed lazily by its class: BindsModule
 * maps the class to the injected instance as a ViewModel, and KeyModule maps the same key to true.
 */
package com.mivono.redgaugerise.ui.inventory;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class QuriousArmorListViewModel_HiltModules {
  private QuriousArmorListViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(QuriousArmorListViewModel.class)
    public abstract ViewModel binds(QuriousArmorListViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(QuriousArmorListViewModel.class)
    public static boolean provide() {
      // Constant value for this key.
      return true;
    }
  }
}
