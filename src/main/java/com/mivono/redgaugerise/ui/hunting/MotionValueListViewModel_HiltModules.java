/*
 * Registers MotionValueListViewModel in two Dagger map bindings that share one lazy class key:
 * KeyModule adds a true flag for the class, and BindsModule maps the same key to the view model
 * itself.
 */
package com.mivono.redgaugerise.ui.hunting;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class MotionValueListViewModel_HiltModules {
  private MotionValueListViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(MotionValueListViewModel.class)
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(MotionValueListViewModel.class)
    public abstract ViewModel binds(MotionValueListViewModel vm);
  }
}
