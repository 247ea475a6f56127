/*
 * Builds QuriousArmorListViewModel from a Context, an InventoryRepository, a FavoriteRepository
 * and the GameDatabase. create keeps one provider per input, and each get asks every provider once
 * and passes the four values to newInstance, which calls the constructor, so every get returns a
 * new view model. This view model takes no SavedStateHandle.
 */
package com.mivono.redgaugerise.ui.inventory;

import android.content.Context;

import com.mivono.redgaugerise.data.game.GameDatabase;
import com.mivono.redgaugerise.data.repository.FavoriteRepository;
import com.mivono.redgaugerise.data.repository.InventoryRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class QuriousArmorListViewModel_Factory implements Factory<QuriousArmorListViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<InventoryRepository> inventoryProvider;

  private final Provider<FavoriteRepository> favoritesProvider;

  private final Provider<GameDatabase> gameDbProvider;

  private QuriousArmorListViewModel_Factory(Provider<Context> contextProvider,
      Provider<InventoryRepository> inventoryProvider,
      Provider<FavoriteRepository> favoritesProvider, Provider<GameDatabase> gameDbProvider) {
    this.contextProvider = contextProvider;
    this.inventoryProvider = inventoryProvider;
    this.favoritesProvider = favoritesProvider;
    this.gameDbProvider = gameDbProvider;
  }

  @Override
  public QuriousArmorListViewModel get() {
    // Providers are read left to right: context, inventory, favorites, then the database; one that
    // throws stops the build before the constructor runs.
    return newInstance(contextProvider.get(), inventoryProvider.get(), favoritesProvider.get(), gameDbProvider.get());
  }

  public static QuriousArmorListViewModel_Factory create(Provider<Context> contextProvider,
      Provider<InventoryRepository> inventoryProvider,
      Provider<FavoriteRepository> favoritesProvider, Provider<GameDatabase> gameDbProvider) {
    return new QuriousArmorListViewModel_Factory(contextProvider, inventoryProvider, favoritesProvider, gameDbProvider);
  }

  /**
   * Direct path for callers holding all four values; arguments pass by position in constructor
   * order.
   */
  public static QuriousArmorListViewModel newInstance(Context context, InventoryRepository inventory,
      FavoriteRepository favorites, GameDatabase gameDb) {
    return new QuriousArmorListViewModel(context, inventory, favorites, gameDb);
  }
}
