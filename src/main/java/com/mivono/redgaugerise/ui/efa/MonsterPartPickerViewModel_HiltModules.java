/*
 * Registers MonsterPartPickerViewModel in Dagger map multibindings under a lazy class key.
 * BindsModule adds the view model to the ViewModel map, and KeyModule adds a constant true under
 * the same key.
 */
package com.mivono.redgaugerise.ui.efa;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class MonsterPartPickerViewModel_HiltModules {
  private MonsterPartPickerViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(MonsterPartPickerViewModel.class)
    public abstract ViewModel binds(MonsterPartPickerViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(MonsterPartPickerViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
