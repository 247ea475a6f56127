/*
 * Supplies LoadoutListViewModel instances to Dagger from providers for a GameDatabase and an
 * AppPreferencesRepository. create() captures the providers, and each get() fetches one value from
 * each and constructs the view model through newInstance. Because newInstance always calls the
 * constructor, no two get() calls share an instance.
 */
package com.mivono.redgaugerise.ui.search;

import com.mivono.redgaugerise.data.game.GameDatabase;
import com.mivono.redgaugerise.data.repository.AppPreferencesRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class LoadoutListViewModel_Factory implements Factory<LoadoutListViewModel> {
  private final Provider<GameDatabase> gameDbProvider;

  private final Provider<AppPreferencesRepository> appPreferencesProvider;

  /**
   * Private, so the only entry point is create().
   */
  private LoadoutListViewModel_Factory(Provider<GameDatabase> gameDbProvider,
      Provider<AppPreferencesRepository> appPreferencesProvider) {
    this.gameDbProvider = gameDbProvider;
    this.appPreferencesProvider = appPreferencesProvider;
  }

  @Override
  public LoadoutListViewModel get() {
    // The database provider is queried before the preferences provider, because Java evaluates
    // arguments left to right.
    return newInstance(gameDbProvider.get(), appPreferencesProvider.get());
  }

  public static LoadoutListViewModel_Factory create(Provider<GameDatabase> gameDbProvider,
      Provider<AppPreferencesRepository> appPreferencesProvider) {
    return new LoadoutListViewModel_Factory(gameDbProvider, appPreferencesProvider);
  }

  public static LoadoutListViewModel newInstance(GameDatabase gameDb,
      AppPreferencesRepository appPreferences) {
    return new LoadoutListViewModel(gameDb, appPreferences);
  }
}
