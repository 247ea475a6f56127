/*
 * Registers QuriousArmorEditorViewModel in two Dagger maps keyed lazily by its class: BindsModule
 * adds the injected instance under the ViewModel type, and KeyModule adds the constant true for
 * that key.
 */
package com.mivono.redgaugerise.ui.inventory;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class QuriousArmorEditorViewModel_HiltModules {
  private QuriousArmorEditorViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(QuriousArmorEditorViewModel.class)
    public abstract ViewModel binds(QuriousArmorEditorViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(QuriousArmorEditorViewModel.class)
    public static boolean provide() {
      // Constant map value.
      return true;
    }
  }
}
