/*
 * Registers CharmPickerViewModel in two class-keyed Dagger maps: BindsModule maps the key to the
 * ViewModel, and KeyModule maps it to a flag.
 */
package com.mivono.redgaugerise.ui.picker;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CharmPickerViewModel_HiltModules {
  private CharmPickerViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * The entry's value is Dagger's binding for this class, exposed as a plain ViewModel.
     */
    @Binds
    @IntoMap
    @LazyClassKey(CharmPickerViewModel.class)
    public abstract ViewModel binds(CharmPickerViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Always true; only the key's presence matters.
     */
    @Provides
    @IntoMap
    @LazyClassKey(CharmPickerViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
