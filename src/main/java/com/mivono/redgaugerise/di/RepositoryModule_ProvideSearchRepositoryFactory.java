/*
 * Builds a SearchRepository for Dagger from a SearchDao, an InventoryDao, an
 * AugmentedWeaponRepository and a GameDatabase. get() resolves each provider and hands the values
 * to the static provideSearchRepository, which delegates to RepositoryModule.INSTANCE and rejects
 * a null result. The constructor is private, so create() is the only way to obtain a factory, and
 * the four providers it receives are fixed for the factory's lifetime.
 */
package com.mivono.redgaugerise.di;

import com.mivono.redgaugerise.data.game.GameDatabase;
import com.mivono.redgaugerise.data.local.dao.InventoryDao;
import com.mivono.redgaugerise.data.local.dao.SearchDao;
import com.mivono.redgaugerise.data.repository.AugmentedWeaponRepository;
import com.mivono.redgaugerise.data.repository.SearchRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class RepositoryModule_ProvideSearchRepositoryFactory implements Factory<SearchRepository> {
  private final Provider<SearchDao> daoProvider;

  private final Provider<InventoryDao> inventoryDaoProvider;

  private final Provider<AugmentedWeaponRepository> augmentedRepositoryProvider;

  private final Provider<GameDatabase> gameDbProvider;

  private RepositoryModule_ProvideSearchRepositoryFactory(Provider<SearchDao> daoProvider,
      Provider<InventoryDao> inventoryDaoProvider,
      Provider<AugmentedWeaponRepository> augmentedRepositoryProvider,
      Provider<GameDatabase> gameDbProvider) {
    this.daoProvider = daoProvider;
    this.inventoryDaoProvider = inventoryDaoProvider;
    this.augmentedRepositoryProvider = augmentedRepositoryProvider;
    this.gameDbProvider = gameDbProvider;
  }

  @Override
  public SearchRepository get() {
    // Every provider is asked again on each get(), so whether the DAOs or database are shared
    // depends on the scoping of those providers; the argument order must match the module method's
    // parameter order.
    return provideSearchRepository(daoProvider.get(), inventoryDaoProvider.get(), augmentedRepositoryProvider.get(), gameDbProvider.get());
  }

  public static RepositoryModule_ProvideSearchRepositoryFactory create(
      Provider<SearchDao> daoProvider, Provider<InventoryDao> inventoryDaoProvider,
      Provider<AugmentedWeaponRepository> augmentedRepositoryProvider,
      Provider<GameDatabase> gameDbProvider) {
    return new RepositoryModule_ProvideSearchRepositoryFactory(daoProvider, inventoryDaoProvider, augmentedRepositoryProvider, gameDbProvider);
  }

  public static SearchRepository provideSearchRepository(SearchDao dao,
      InventoryDao inventoryDao, AugmentedWeaponRepository augmentedRepository,
      GameDatabase gameDb) {
    // A null return from the module method surfaces here as a NullPointerException instead of
    // being injected.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideSearchRepository(dao, inventoryDao, augmentedRepository, gameDb));
  }
}
