/*
 * Builds InventoryRepository from an InventoryDao, an AugmentedWeaponDao and the GameDatabase, all
 * three read from providers when get runs. Both DAO types are ones DatabaseModule supplies from
 * AppDatabase. The same AugmentedWeaponDao type also feeds
 * RepositoryModule_ProvideAugmentedWeaponRepositoryFactory, so the two repositories can share that
 * DAO binding.
 */
package com.mivono.redgaugerise.di;

import com.mivono.redgaugerise.data.game.GameDatabase;
import com.mivono.redgaugerise.data.local.dao.AugmentedWeaponDao;
import com.mivono.redgaugerise.data.local.dao.InventoryDao;
import com.mivono.redgaugerise.data.repository.InventoryRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Dagger factory for InventoryRepository, joining two DAOs with the game database.
 */
public final class RepositoryModule_ProvideInventoryRepositoryFactory implements Factory<InventoryRepository> {
  private final Provider<InventoryDao> inventoryDaoProvider;

  private final Provider<AugmentedWeaponDao> augmentedWeaponDaoProvider;

  private final Provider<GameDatabase> gameDbProvider;

  private RepositoryModule_ProvideInventoryRepositoryFactory(Provider<InventoryDao> inventoryDaoProvider,
      Provider<AugmentedWeaponDao> augmentedWeaponDaoProvider,
      Provider<GameDatabase> gameDbProvider) {
    this.inventoryDaoProvider = inventoryDaoProvider;
    this.augmentedWeaponDaoProvider = augmentedWeaponDaoProvider;
    this.gameDbProvider = gameDbProvider;
  }

  /**
   * Arguments are evaluated left to right: the inventory DAO first, then the augmented weapon DAO,
   * then the game database, and all three are fetched again on each call.
   */
  @Override
  public InventoryRepository get() {
    return provideInventoryRepository(inventoryDaoProvider.get(), augmentedWeaponDaoProvider.get(), gameDbProvider.get());
  }

  public static RepositoryModule_ProvideInventoryRepositoryFactory create(Provider<InventoryDao> inventoryDaoProvider, Provider<AugmentedWeaponDao> augmentedWeaponDaoProvider, Provider<GameDatabase> gameDbProvider) {
    return new RepositoryModule_ProvideInventoryRepositoryFactory(inventoryDaoProvider, augmentedWeaponDaoProvider, gameDbProvider);
  }

  /**
   * Passes the three in the module's parameter order; a null result throws rather than being
   * returned.
   */
  public static InventoryRepository provideInventoryRepository(InventoryDao inventoryDao, AugmentedWeaponDao augmentedWeaponDao, GameDatabase gameDb) {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideInventoryRepository(inventoryDao, augmentedWeaponDao, gameDb));
  }
}
