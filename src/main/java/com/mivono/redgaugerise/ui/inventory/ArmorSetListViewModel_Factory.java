/*
 * Builds ArmorSetListViewModel for Dagger from five providers: Android context, inventory
 * repository, favorites repository, game database and app preferences repository. create captures
 * the providers, get resolves each one and passes the results to newInstance, and newInstance
 * calls the constructor directly.
 */
package com.mivono.redgaugerise.ui.inventory;

import android.content.Context;

import com.mivono.redgaugerise.data.game.GameDatabase;
import com.mivono.redgaugerise.data.repository.AppPreferencesRepository;
import com.mivono.redgaugerise.data.repository.FavoriteRepository;
import com.mivono.redgaugerise.data.repository.InventoryRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ArmorSetListViewModel_Factory implements Factory<ArmorSetListViewModel> {
  // Each provider field is final and set once in the private constructor, so the only way to build
  // this factory is through create.
  private final Provider<Context> contextProvider;

  private final Provider<InventoryRepository> inventoryProvider;

  private final Provider<FavoriteRepository> favoritesProvider;

  private final Provider<GameDatabase> gameDbProvider;

  private final Provider<AppPreferencesRepository> appPreferencesProvider;

  private ArmorSetListViewModel_Factory(Provider<Context> contextProvider,
      Provider<InventoryRepository> inventoryProvider,
      Provider<FavoriteRepository> favoritesProvider, Provider<GameDatabase> gameDbProvider,
      Provider<AppPreferencesRepository> appPreferencesProvider) {
    this.contextProvider = contextProvider;
    this.inventoryProvider = inventoryProvider;
    this.favoritesProvider = favoritesProvider;
    this.gameDbProvider = gameDbProvider;
    this.appPreferencesProvider = appPreferencesProvider;
  }

  @Override
  public ArmorSetListViewModel get() {
    // All five providers are resolved on every call, in the order the view model constructor takes
    // them, and each call yields a new view model.
    return newInstance(contextProvider.get(), inventoryProvider.get(), favoritesProvider.get(), gameDbProvider.get(), appPreferencesProvider.get());
  }

  public static ArmorSetListViewModel_Factory create(Provider<Context> contextProvider,
      Provider<InventoryRepository> inventoryProvider,
      Provider<FavoriteRepository> favoritesProvider, Provider<GameDatabase> gameDbProvider,
      Provider<AppPreferencesRepository> appPreferencesProvider) {
    // Stores the providers without resolving them, so no dependency is fetched until get is
    // called.
    return new ArmorSetListViewModel_Factory(contextProvider, inventoryProvider, favoritesProvider, gameDbProvider, appPreferencesProvider);
  }

  // Takes dependencies that are already resolved and passes them to the constructor in the same
  // order: context, inventory, favorites, database, preferences.
  public static ArmorSetListViewModel newInstance(Context context, InventoryRepository inventory,
      FavoriteRepository favorites, GameDatabase gameDb, AppPreferencesRepository appPreferences) {
    return new ArmorSetListViewModel(context, inventory, favorites, gameDb, appPreferences);
  }
}
