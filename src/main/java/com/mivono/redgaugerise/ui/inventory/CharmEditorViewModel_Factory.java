/*
 * Builds CharmEditorViewModel instances from providers for a Context, an InventoryRepository and a
 * GameDatabase. create stores the providers, get resolves all three on every call, and newInstance
 * passes the values to the constructor.
 */
package com.mivono.redgaugerise.ui.inventory;

import android.content.Context;

import com.mivono.redgaugerise.data.game.GameDatabase;
import com.mivono.redgaugerise.data.repository.InventoryRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CharmEditorViewModel_Factory implements Factory<CharmEditorViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<InventoryRepository> inventoryProvider;

  private final Provider<GameDatabase> gameDbProvider;

  /**
   * Private, so create is the only way to obtain a factory; nothing is resolved at construction
   * time.
   */
  private CharmEditorViewModel_Factory(Provider<Context> contextProvider,
      Provider<InventoryRepository> inventoryProvider, Provider<GameDatabase> gameDbProvider) {
    this.contextProvider = contextProvider;
    this.inventoryProvider = inventoryProvider;
    this.gameDbProvider = gameDbProvider;
  }

  @Override
  public CharmEditorViewModel get() {
    // Resolves the context, then the inventory, then the game database, and returns a fresh
    // ViewModel each time.
    return newInstance(contextProvider.get(), inventoryProvider.get(), gameDbProvider.get());
  }

  public static CharmEditorViewModel_Factory create(Provider<Context> contextProvider,
      Provider<InventoryRepository> inventoryProvider,
      Provider<GameDatabase> gameDbProvider) {
    return new CharmEditorViewModel_Factory(contextProvider, inventoryProvider, gameDbProvider);
  }

  /**
   * The argument order matches the constructor and must stay in step with it.
   */
  public static CharmEditorViewModel newInstance(Context context, InventoryRepository inventory,
      GameDatabase gameDb) {
    return new CharmEditorViewModel(context, inventory, gameDb);
  }
}
