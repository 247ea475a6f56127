/*
 * Declares two Dagger modules that register SkillDetailViewModel under its class key in two
 * multibound maps. One maps the key to a boolean flag, and the other maps it to the ViewModel
 * instance.
 */
package com.mivono.redgaugerise.ui.skills;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SkillDetailViewModel_HiltModules {
  private SkillDetailViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SkillDetailViewModel.class)
    public static boolean provide() {
      // The value is constant true, so the entry carries no information beyond its key.
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SkillDetailViewModel.class)
    public abstract ViewModel binds(SkillDetailViewModel vm);
  }
}
