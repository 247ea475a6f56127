/*
 * Registers ImportShareViewModel with Hilt. BindsModule puts the view model into the ViewModel
 * map, and KeyModule stores a constant true under the same lazy class key.
 */
package com.mivono.redgaugerise.ui.share;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ImportShareViewModel_HiltModules {
  /**
   * The private constructor means the outer class only groups the two nested modules.
   */
  private ImportShareViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ImportShareViewModel.class)
    public abstract ViewModel binds(ImportShareViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ImportShareViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
