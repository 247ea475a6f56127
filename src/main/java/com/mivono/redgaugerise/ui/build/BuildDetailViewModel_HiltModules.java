/*
 * Adds BuildDetailViewModel to two Dagger map multibindings under one lazy class key. BindsModule
 * maps the key to the view model typed as ViewModel, and KeyModule maps the same key to true. The
 * private constructors keep all three holder classes from being instantiated.
 */
package com.mivono.redgaugerise.ui.build;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class BuildDetailViewModel_HiltModules {
  private BuildDetailViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(BuildDetailViewModel.class)
    public abstract ViewModel binds(BuildDetailViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(BuildDetailViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
