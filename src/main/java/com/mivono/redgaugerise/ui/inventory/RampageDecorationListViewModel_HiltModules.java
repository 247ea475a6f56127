/*
 * Registers RampageDecorationListViewModel in two Dagger maps keyed lazily by its class.
 * BindsModule maps it as a ViewModel, and KeyModule adds a Boolean true under the same key.
 */
package com.mivono.redgaugerise.ui.inventory;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class RampageDecorationListViewModel_HiltModules {
  /**
   * The private constructor keeps this outer holder class from being instantiated.
   */
  private RampageDecorationListViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(RampageDecorationListViewModel.class)
    public abstract ViewModel binds(RampageDecorationListViewModel viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(RampageDecorationListViewModel.class)
    public static boolean provide() {

      return true;
    }
  }
}
