/*
 * Registers BackupViewModel with Dagger under one lazy class key: as a ViewModel map entry and as
 * a true flag in a Boolean map.
 */
package com.mivono.redgaugerise.ui.inventory;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class BackupViewModel_HiltModules {

  private BackupViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @LazyClassKey(BackupViewModel.class)
    public abstract ViewModel binds(BackupViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoMap
    @LazyClassKey(BackupViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
