/*
 * Registers MaterialDetailViewModel with Hilt through two Dagger map contributions that share one
 * class key. BindsModule places the instance under ViewModel, and KeyModule places a true flag
 * under that same key.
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
public final class MaterialDetailViewModel_HiltModules {
  private MaterialDetailViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(MaterialDetailViewModel.class)
    public abstract ViewModel binds(MaterialDetailViewModel viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(MaterialDetailViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
