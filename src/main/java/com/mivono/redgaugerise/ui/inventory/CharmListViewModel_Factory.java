/*
 * Builds CharmListViewModel instances from four dependency providers. create stores the providers,
 * and each get call resolves them and passes the values to newInstance, which calls the
 * constructor. newInstance can also be used directly when the dependencies are already available.
 */
package com.mivono.redgaugerise.ui.inventory;

import android.content.Context;

import com.mivono.redgaugerise.data.game.GameDatabase;
import com.mivono.redgaugerise.data.repository.FavoriteRepository;
import com.mivono.redgaugerise.data.repository.InventoryRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CharmListViewModel_Factory implements Factory<CharmListViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<InventoryRepository> inventoryProvider;

  private final Provider<FavoriteRepository> favoritesProvider;

  private final Provider<GameDatabase> gameDbProvider;

  /**
   * Private, so create is the only way to obtain a factory; the providers are kept, not resolved,
   * here.
   */
  private CharmListViewModel_Factory(Provider<Context> contextProvider,
      Provider<InventoryRepository> inventoryProvider,
      Provider<FavoriteRepository> favoritesProvider, Provider<GameDatabase> gameDbProvider) {
    this.contextProvider = contextProvider;
    this.inventoryProvider = inventoryProvider;
    this.favoritesProvider = favoritesProvider;
    this.gameDbProvider = gameDbProvider;
  }

  @Override
  public CharmListViewModel get() {
    // Resolves the context, the inventory, the favorites and then the game database on every call;
    // if one throws, the later ones are skipped.
    return newInstance(contextProvider.get(), inventoryProvider.get(), favoritesProvider.get(), gameDbProvider.get());
  }

  public static CharmListViewModel_Factory create(Provider<Context> contextProvider,
      Provider<InventoryRepository> inventoryProvider,
      Provider<FavoriteRepository> favoritesProvider,
      Provider<GameDatabase> gameDbProvider) {
    return new CharmListViewModel_Factory(contextProvider, inventoryProvider, favoritesProvider, gameDbProvider);
  }

  /**
   * Passes its arguments straight to the constructor in the same order, so any constructor change
   * must be mirrored here.
   */
  public static CharmListViewModel newInstance(Context context, InventoryRepository inventory,
      FavoriteRepository favorites, GameDatabase gameDb) {
    return new CharmListViewModel(context, inventory, favorites, gameDb);
  }
}
