/*
 * Registers PartPickerRouteViewModel in two Dagger map multibindings, each keyed lazily by the
 * view model's class. BindsModule maps that key to the injected instance, typed as ViewModel, and
 * KeyModule maps the same key to a Boolean.
 */
package com.mivono.redgaugerise.ui.efa;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PartPickerRouteViewModel_HiltModules {
  private PartPickerRouteViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(PartPickerRouteViewModel.class)
    public abstract ViewModel binds(PartPickerRouteViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PartPickerRouteViewModel.class)
    public static boolean provide() {
      // Constant value, so entries in this map differ only by their key.
      return true;
    }
  }
}
