/*
 * Builds EFAConfigRepository from an EFAConfigDao and the GameDatabase, the same pair that
 * EFAConfigRepositoryImpl takes in its constructor. get reads both providers and passes them to
 * RepositoryModule.INSTANCE.provideEFAConfigRepository.
 */
package com.mivono.redgaugerise.di;

import com.mivono.redgaugerise.data.game.GameDatabase;
import com.mivono.redgaugerise.data.local.dao.EFAConfigDao;
import com.mivono.redgaugerise.data.repository.EFAConfigRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Dagger factory for EFAConfigRepository.
 */
public final class RepositoryModule_ProvideEFAConfigRepositoryFactory implements Factory<EFAConfigRepository> {
  private final Provider<EFAConfigDao> daoProvider;

  private final Provider<GameDatabase> gameDbProvider;

  private RepositoryModule_ProvideEFAConfigRepositoryFactory(Provider<EFAConfigDao> daoProvider,
      Provider<GameDatabase> gameDbProvider) {
    this.daoProvider = daoProvider;
    this.gameDbProvider = gameDbProvider;
  }

  /**
   * The DAO is fetched before the game database because Java evaluates arguments left to right;
   * nothing is cached between calls.
   */
  @Override
  public EFAConfigRepository get() {
    return provideEFAConfigRepository(daoProvider.get(), gameDbProvider.get());
  }

  public static RepositoryModule_ProvideEFAConfigRepositoryFactory create(Provider<EFAConfigDao> daoProvider, Provider<GameDatabase> gameDbProvider) {
    return new RepositoryModule_ProvideEFAConfigRepositoryFactory(daoProvider, gameDbProvider);
  }

  /**
   * A null from the module throws instead of reaching callers.
   */
  public static EFAConfigRepository provideEFAConfigRepository(EFAConfigDao dao, GameDatabase gameDb) {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideEFAConfigRepository(dao, gameDb));
  }
}
