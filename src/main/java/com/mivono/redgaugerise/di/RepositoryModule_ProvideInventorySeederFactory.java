/*
 * Builds InventorySeeder from an InventoryRepository and the GameDatabase, passing both to
 * RepositoryModule.INSTANCE.provideInventorySeeder. Its InventoryRepository input is the type that
 * RepositoryModule_ProvideInventoryRepositoryFactory produces from two DAOs and the game database.
 */
package com.mivono.redgaugerise.di;

import com.mivono.redgaugerise.data.game.GameDatabase;
import com.mivono.redgaugerise.data.repository.InventoryRepository;
import com.mivono.redgaugerise.engine.InventorySeeder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Dagger factory for InventorySeeder.
 */
public final class RepositoryModule_ProvideInventorySeederFactory implements Factory<InventorySeeder> {
  private final Provider<InventoryRepository> inventoryProvider;

  private final Provider<GameDatabase> gameDbProvider;

  private RepositoryModule_ProvideInventorySeederFactory(Provider<InventoryRepository> inventoryProvider,
      Provider<GameDatabase> gameDbProvider) {
    this.inventoryProvider = inventoryProvider;
    this.gameDbProvider = gameDbProvider;
  }

  /**
   * Fetches the repository before the game database. If the repository provider is that factory,
   * one get here builds a repository that reads the game database provider too.
   */
  @Override
  public InventorySeeder get() {
    return provideInventorySeeder(inventoryProvider.get(), gameDbProvider.get());
  }

  public static RepositoryModule_ProvideInventorySeederFactory create(Provider<InventoryRepository> inventoryProvider, Provider<GameDatabase> gameDbProvider) {
    return new RepositoryModule_ProvideInventorySeederFactory(inventoryProvider, gameDbProvider);
  }

  /**
   * Throws if the module returns null.
   */
  public static InventorySeeder provideInventorySeeder(InventoryRepository inventory, GameDatabase gameDb) {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideInventorySeeder(inventory, gameDb));
  }
}
