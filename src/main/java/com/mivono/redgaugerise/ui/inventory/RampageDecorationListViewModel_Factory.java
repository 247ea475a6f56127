/*
 * Builds RampageDecorationListViewModel instances for Dagger from four providers: the context, the
 * inventory repository, the favorites repository and the game database. Because the constructor is
 * private, create is the only way to obtain a factory. Each get call then pulls a value from every
 * provider and passes them to newInstance, which calls the view model constructor.
 */
package com.mivono.redgaugerise.ui.inventory;

import android.content.Context;

import com.mivono.redgaugerise.data.game.GameDatabase;
import com.mivono.redgaugerise.data.repository.FavoriteRepository;
import com.mivono.redgaugerise.data.repository.InventoryRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class RampageDecorationListViewModel_Factory implements Factory<RampageDecorationListViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<InventoryRepository> inventoryProvider;

  private final Provider<FavoriteRepository> favoritesProvider;

  private final Provider<GameDatabase> gameDbProvider;

  private RampageDecorationListViewModel_Factory(Provider<Context> contextProvider,
      Provider<InventoryRepository> inventoryProvider,
      Provider<FavoriteRepository> favoritesProvider, Provider<GameDatabase> gameDbProvider) {
    this.contextProvider = contextProvider;
    this.inventoryProvider = inventoryProvider;
    this.favoritesProvider = favoritesProvider;
    this.gameDbProvider = gameDbProvider;
  }

  @Override
  public RampageDecorationListViewModel get() {
    // No instance is cached here. Every call asks each provider again and constructs a new view
    // model, and the argument order must match the newInstance signature.
    return newInstance(contextProvider.get(), inventoryProvider.get(), favoritesProvider.get(), gameDbProvider.get());
  }

  public static RampageDecorationListViewModel_Factory create(
      Provider<Context> contextProvider, Provider<InventoryRepository> inventoryProvider,
      Provider<FavoriteRepository> favoritesProvider, Provider<GameDatabase> gameDbProvider) {
    return new RampageDecorationListViewModel_Factory(contextProvider, inventoryProvider, favoritesProvider, gameDbProvider);
  }

  /**
   * Being static, it lets code that already holds the four dependencies build the view model
   * without going through providers.
   */
  public static RampageDecorationListViewModel newInstance(Context context,
      InventoryRepository inventory, FavoriteRepository favorites, GameDatabase gameDb) {
    return new RampageDecorationListViewModel(context, inventory, favorites, gameDb);
  }
}
