/*
 * Constructs BuildListViewModel instances for Dagger from providers of Context, BuildRepository,
 * EFAConfigRepository and GameDatabase. Unlike the detail factories, no SavedStateHandle is
 * passed. create() captures the providers, and each get() resolves them and calls the constructor;
 * newInstance() takes the values directly.
 */
package com.mivono.redgaugerise.ui.build;

import android.content.Context;

import com.mivono.redgaugerise.data.game.GameDatabase;
import com.mivono.redgaugerise.data.repository.BuildRepository;
import com.mivono.redgaugerise.data.repository.EFAConfigRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class BuildListViewModel_Factory implements Factory<BuildListViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<BuildRepository> buildsProvider;

  private final Provider<EFAConfigRepository> efaConfigsProvider;

  private final Provider<GameDatabase> gameDbProvider;

  private BuildListViewModel_Factory(Provider<Context> contextProvider,
      Provider<BuildRepository> buildsProvider,
      Provider<EFAConfigRepository> efaConfigsProvider, Provider<GameDatabase> gameDbProvider) {
    this.contextProvider = contextProvider;
    this.buildsProvider = buildsProvider;
    this.efaConfigsProvider = efaConfigsProvider;
    this.gameDbProvider = gameDbProvider;
  }

  @Override
  public BuildListViewModel get() {
    // All four providers are read on every call, in constructor parameter order, and a new view
    // model is created each time.
    return newInstance(contextProvider.get(), buildsProvider.get(), efaConfigsProvider.get(), gameDbProvider.get());
  }

  public static BuildListViewModel_Factory create(Provider<Context> contextProvider,
      Provider<BuildRepository> buildsProvider,
      Provider<EFAConfigRepository> efaConfigsProvider,
      Provider<GameDatabase> gameDbProvider) {
    return new BuildListViewModel_Factory(contextProvider, buildsProvider, efaConfigsProvider, gameDbProvider);
  }

  public static BuildListViewModel newInstance(Context context, BuildRepository builds,
      EFAConfigRepository efaConfigs, GameDatabase gameDb) {
    // A constructor call cannot yield null, so no null check is needed here.
    return new BuildListViewModel(context, builds, efaConfigs, gameDb);
  }
}
