/*
 * Enters BuildListViewModel into two Dagger map multibindings under the same lazy class key.
 * BindsModule maps that key to the view model typed as ViewModel, and KeyModule maps it to true.
 * The private constructors block instantiation of all three classes.
 */
package com.mivono.redgaugerise.ui.build;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class BuildListViewModel_HiltModules {
  private BuildListViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(BuildListViewModel.class)
    public abstract ViewModel binds(BuildListViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(BuildListViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
