/*
 * Places BuildEFADetailViewModel into two Dagger map multibindings sharing one lazy class key.
 * BindsModule contributes the view model itself as a ViewModel, and KeyModule contributes the
 * constant true for that key. None of the three classes can be instantiated, because each
 * constructor is private.
 */
package com.mivono.redgaugerise.ui.build;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class BuildEFADetailViewModel_HiltModules {
  private BuildEFADetailViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(BuildEFADetailViewModel.class)
    public abstract ViewModel binds(BuildEFADetailViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(BuildEFADetailViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
