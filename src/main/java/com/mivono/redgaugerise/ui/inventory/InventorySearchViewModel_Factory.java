/*
 * Builds InventorySearchViewModel from a GameDatabase and an InventoryRepository. create stores
 * the two providers, and each get asks each provider once, passing the database first and the
 * repository second to newInstance, which calls the constructor, so every get returns a new view
 * model.
 */
package com.mivono.redgaugerise.ui.inventory;

import com.mivono.redgaugerise.data.game.GameDatabase;
import com.mivono.redgaugerise.data.repository.InventoryRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class InventorySearchViewModel_Factory implements Factory<InventorySearchViewModel> {
  private final Provider<GameDatabase> gameDbProvider;

  private final Provider<InventoryRepository> inventoryProvider;

  private InventorySearchViewModel_Factory(Provider<GameDatabase> gameDbProvider,
      Provider<InventoryRepository> inventoryProvider) {
    this.gameDbProvider = gameDbProvider;
    this.inventoryProvider = inventoryProvider;
  }

  @Override
  public InventorySearchViewModel get() {
    return newInstance(gameDbProvider.get(), inventoryProvider.get());
  }

  public static InventorySearchViewModel_Factory create(Provider<GameDatabase> gameDbProvider,
      Provider<InventoryRepository> inventoryProvider) {
    return new InventorySearchViewModel_Factory(gameDbProvider, inventoryProvider);
  }

  /**
   * Direct construction path for callers that already hold both values; the argument order must
   * match the view model constructor.
   */
  public static InventorySearchViewModel newInstance(GameDatabase gameDb,
      InventoryRepository inventory) {
    return new InventorySearchViewModel(gameDb, inventory);
  }
}
