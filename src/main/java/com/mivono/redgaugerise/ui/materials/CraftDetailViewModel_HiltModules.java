/*
 * Registers CraftDetailViewModel with Hilt through two Dagger map contributions that share the
 * same class key. BindsModule places the instance under ViewModel, and KeyModule places a true
 * flag under that key.
 */
package com.mivono.redgaugerise.ui.materials;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class CraftDetailViewModel_HiltModules {
  private CraftDetailViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(CraftDetailViewModel.class)
    public abstract ViewModel binds(CraftDetailViewModel viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(CraftDetailViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
