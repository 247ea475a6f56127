/*
 * Builds DecorationListViewModel instances from providers for a Context, an InventoryRepository, a
 * FavoriteRepository and a GameDatabase. create stores the providers, get resolves all four on
 * every call, and newInstance passes the resolved values to the constructor.
 */
package com.mivono.redgaugerise.ui.inventory;

import android.content.Context;

import com.mivono.redgaugerise.data.game.GameDatabase;
import com.mivono.redgaugerise.data.repository.FavoriteRepository;
import com.mivono.redgaugerise.data.repository.InventoryRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class DecorationListViewModel_Factory implements Factory<DecorationListViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<InventoryRepository> inventoryProvider;

  private final Provider<FavoriteRepository> favoritesProvider;

  private final Provider<GameDatabase> gameDbProvider;

  /**
   * Private, so create is the only way to obtain a factory; no provider is asked for a value until
   * get runs.
   */
  private DecorationListViewModel_Factory(Provider<Context> contextProvider,
      Provider<InventoryRepository> inventoryProvider,
      Provider<FavoriteRepository> favoritesProvider, Provider<GameDatabase> gameDbProvider) {
    this.contextProvider = contextProvider;
    this.inventoryProvider = inventoryProvider;
    this.favoritesProvider = favoritesProvider;
    this.gameDbProvider = gameDbProvider;
  }

  @Override
  public DecorationListViewModel get() {
    // Asks each provider again per call, in constructor order, and returns a new ViewModel; a
    // throwing provider stops the later ones from being asked.
    return newInstance(contextProvider.get(), inventoryProvider.get(), favoritesProvider.get(), gameDbProvider.get());
  }

  public static DecorationListViewModel_Factory create(
      Provider<Context> contextProvider,
      Provider<InventoryRepository> inventoryProvider,
      Provider<FavoriteRepository> favoritesProvider,
      Provider<GameDatabase> gameDbProvider) {
    return new DecorationListViewModel_Factory(contextProvider, inventoryProvider, favoritesProvider, gameDbProvider);
  }

  /**
   * The argument order matches the constructor exactly and must change with it if the
   * constructor's parameters change.
   */
  public static DecorationListViewModel newInstance(Context context, InventoryRepository inventory,
      FavoriteRepository favorites, GameDatabase gameDb) {
    return new DecorationListViewModel(context, inventory, favorites, gameDb);
  }
}
