/*
 * Constructs WeaponListViewModel instances for Dagger from five providers: the context, the
 * inventory and favorites repositories, the game database and the app preferences repository. The
 * private constructor leaves create as the only entry point. get then fetches a value from every
 * provider and forwards them to newInstance, which calls the view model constructor. Its provider
 * set is the decoration list factory's set plus the app preferences repository.
 */
package com.mivono.redgaugerise.ui.inventory;

import android.content.Context;

import com.mivono.redgaugerise.data.game.GameDatabase;
import com.mivono.redgaugerise.data.repository.AppPreferencesRepository;
import com.mivono.redgaugerise.data.repository.FavoriteRepository;
import com.mivono.redgaugerise.data.repository.InventoryRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class WeaponListViewModel_Factory implements Factory<WeaponListViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<InventoryRepository> inventoryProvider;

  private final Provider<FavoriteRepository> favoritesProvider;

  private final Provider<GameDatabase> gameDbProvider;

  private final Provider<AppPreferencesRepository> appPreferencesProvider;

  /**
   * The factory only stores providers; nothing is resolved until get is called.
   */
  private WeaponListViewModel_Factory(Provider<Context> contextProvider,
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
  public WeaponListViewModel get() {
    // Providers are read again on each call, so every get yields a separate view model built from
    // whatever each provider returns at that moment.
    return newInstance(contextProvider.get(), inventoryProvider.get(), favoritesProvider.get(), gameDbProvider.get(), appPreferencesProvider.get());
  }

  public static WeaponListViewModel_Factory create(Provider<Context> contextProvider,
      Provider<InventoryRepository> inventoryProvider,
      Provider<FavoriteRepository> favoritesProvider, Provider<GameDatabase> gameDbProvider,
      Provider<AppPreferencesRepository> appPreferencesProvider) {
    return new WeaponListViewModel_Factory(contextProvider, inventoryProvider, favoritesProvider, gameDbProvider, appPreferencesProvider);
  }

  public static WeaponListViewModel newInstance(Context context, InventoryRepository inventory,
      FavoriteRepository favorites, GameDatabase gameDb,
      AppPreferencesRepository appPreferences) {
    return new WeaponListViewModel(context, inventory, favorites, gameDb, appPreferences);
  }
}
