/*
 * Registers UpdatePromptViewModel in two maps under its class key: KeyModule adds a true flag and
 * BindsModule maps the same key to the view model typed as ViewModel.
 */
package com.mivono.redgaugerise.ui.update;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class UpdatePromptViewModel_HiltModules {
  private UpdatePromptViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(
        UpdatePromptViewModel.class
    )
    public static boolean provide() {
      // The value carries no data; having an entry under the class key is what counts.
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(
        UpdatePromptViewModel.class
    )
    public abstract ViewModel binds(UpdatePromptViewModel vm);
  }
}
