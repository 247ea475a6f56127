/*
 * Builds SearchViewModel instances for Dagger from eight injected providers. create() captures the
 * providers once. Each get() pulls a value from every provider and passes them to newInstance(),
 * which calls the constructor directly. newInstance() can also be called without providers when
 * all dependencies are already at hand.
 */
package com.mivono.redgaugerise.ui.search;

import android.content.Context;

import com.mivono.redgaugerise.data.game.GameDatabase;
import com.mivono.redgaugerise.data.repository.AppPreferencesRepository;
import com.mivono.redgaugerise.data.repository.BuildRepository;
import com.mivono.redgaugerise.data.repository.EFAConfigRepository;
import com.mivono.redgaugerise.data.repository.InventoryRepository;
import com.mivono.redgaugerise.data.repository.SearchRepository;
import com.mivono.redgaugerise.engine.SearchEngine;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SearchViewModel_Factory implements Factory<SearchViewModel> {
  /**
   * Each field is a Provider rather than a resolved value, so a dependency is fetched only when
   * get() runs.
   */
  private final Provider<Context> contextProvider;

  private final Provider<InventoryRepository> inventoryRepositoryProvider;

  private final Provider<SearchRepository> searchRepositoryProvider;

  private final Provider<BuildRepository> buildRepositoryProvider;

  private final Provider<EFAConfigRepository> efaConfigRepositoryProvider;

  private final Provider<AppPreferencesRepository> appPreferencesProvider;

  private final Provider<SearchEngine> engineProvider;

  private final Provider<GameDatabase> gameDbProvider;

  /**
   * The constructor is private, so callers go through create(). The providers are stored as given
   * and not read, so no dependency is resolved until get() runs.
   */
  private SearchViewModel_Factory(Provider<Context> contextProvider,
      Provider<InventoryRepository> inventoryRepositoryProvider,
      Provider<SearchRepository> searchRepositoryProvider,
      Provider<BuildRepository> buildRepositoryProvider,
      Provider<EFAConfigRepository> efaConfigRepositoryProvider,
      Provider<AppPreferencesRepository> appPreferencesProvider,
      Provider<SearchEngine> engineProvider, Provider<GameDatabase> gameDbProvider) {
    this.contextProvider = contextProvider;
    this.inventoryRepositoryProvider = inventoryRepositoryProvider;
    this.searchRepositoryProvider = searchRepositoryProvider;
    this.buildRepositoryProvider = buildRepositoryProvider;
    this.efaConfigRepositoryProvider = efaConfigRepositoryProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.engineProvider = engineProvider;
    this.gameDbProvider = gameDbProvider;
  }

  @Override
  public SearchViewModel get() {
    // Each call asks every provider again, so each get() builds a new SearchViewModel. Whether the
    // repositories, engine or database are shared between view models depends on how their
    // providers are scoped. Arguments go in constructor order, context first and gameDb last.
    return newInstance(contextProvider.get(), inventoryRepositoryProvider.get(), searchRepositoryProvider.get(), buildRepositoryProvider.get(), efaConfigRepositoryProvider.get(), appPreferencesProvider.get(), engineProvider.get(), gameDbProvider.get());
  }

  /**
   * This is the static entry point the component uses to wire the factory. It only wraps the
   * providers in a new factory.
   */
  public static SearchViewModel_Factory create(Provider<Context> contextProvider,
      Provider<InventoryRepository> inventoryRepositoryProvider,
      Provider<SearchRepository> searchRepositoryProvider,
      Provider<BuildRepository> buildRepositoryProvider,
      Provider<EFAConfigRepository> efaConfigRepositoryProvider,
      Provider<AppPreferencesRepository> appPreferencesProvider,
      Provider<SearchEngine> engineProvider, Provider<GameDatabase> gameDbProvider) {
    return new SearchViewModel_Factory(contextProvider, inventoryRepositoryProvider, searchRepositoryProvider, buildRepositoryProvider, efaConfigRepositoryProvider, appPreferencesProvider, engineProvider, gameDbProvider);
  }

  /**
   * Argument order must match SearchViewModel's constructor exactly, because each parameter is
   * forwarded by position.
   */
  public static SearchViewModel newInstance(Context context,
      InventoryRepository inventoryRepository, SearchRepository searchRepository,
      BuildRepository buildRepository, EFAConfigRepository efaConfigRepository,
      AppPreferencesRepository appPreferences, SearchEngine engine, GameDatabase gameDb) {
    return new SearchViewModel(context, inventoryRepository, searchRepository, buildRepository, efaConfigRepository, appPreferences, engine, gameDb);
  }
}
