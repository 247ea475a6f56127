/*
 * Builds AugmentedWeaponRepository from an AugmentedWeaponDao and the GameDatabase, both pulled
 * from providers when get runs and passed to RepositoryModule.INSTANCE. The DAO and database types
 * match what DatabaseModule_ProvideAugmentedWeaponDaoFactory and
 * DatabaseModule_ProvideGameDatabaseFactory supply.
 */
package com.mivono.redgaugerise.di;

import com.mivono.redgaugerise.data.game.GameDatabase;
import com.mivono.redgaugerise.data.local.dao.AugmentedWeaponDao;
import com.mivono.redgaugerise.data.repository.AugmentedWeaponRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Dagger factory for AugmentedWeaponRepository.
 */
public final class RepositoryModule_ProvideAugmentedWeaponRepositoryFactory implements Factory<AugmentedWeaponRepository> {
  private final Provider<AugmentedWeaponDao> daoProvider;

  private final Provider<GameDatabase> gameDbProvider;

  private RepositoryModule_ProvideAugmentedWeaponRepositoryFactory(Provider<AugmentedWeaponDao> daoProvider,
      Provider<GameDatabase> gameDbProvider) {
    this.daoProvider = daoProvider;
    this.gameDbProvider = gameDbProvider;
  }

  /**
   * Java evaluates arguments left to right, so the DAO is fetched before the game database; both
   * are fetched again on every call.
   */
  @Override
  public AugmentedWeaponRepository get() {
    return provideAugmentedWeaponRepository(daoProvider.get(), gameDbProvider.get());
  }

  public static RepositoryModule_ProvideAugmentedWeaponRepositoryFactory create(Provider<AugmentedWeaponDao> daoProvider, Provider<GameDatabase> gameDbProvider) {
    return new RepositoryModule_ProvideAugmentedWeaponRepositoryFactory(daoProvider, gameDbProvider);
  }

  /**
   * Throws rather than return null if the module yields no repository.
   */
  public static AugmentedWeaponRepository provideAugmentedWeaponRepository(AugmentedWeaponDao dao, GameDatabase gameDb) {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideAugmentedWeaponRepository(dao, gameDb));
  }
}
