/*
 * Builds BuildRepository by pairing a BuildDao with the GameDatabase and passing both to
 * RepositoryModule.INSTANCE.provideBuildRepository.
 */
package com.mivono.redgaugerise.di;

import com.mivono.redgaugerise.data.game.GameDatabase;
import com.mivono.redgaugerise.data.local.dao.BuildDao;
import com.mivono.redgaugerise.data.repository.BuildRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Dagger factory for BuildRepository.
 */
public final class RepositoryModule_ProvideBuildRepositoryFactory implements Factory<BuildRepository> {
  /**
   * The two providers are held separately and read only in get, so creating this factory opens
   * neither the DAO nor the game database.
   */
  private final Provider<BuildDao> daoProvider;

  private final Provider<GameDatabase> gameDbProvider;

  private RepositoryModule_ProvideBuildRepositoryFactory(Provider<BuildDao> daoProvider,
      Provider<GameDatabase> gameDbProvider) {
    this.daoProvider = daoProvider;
    this.gameDbProvider = gameDbProvider;
  }

  @Override
  public BuildRepository get() {
    return provideBuildRepository(daoProvider.get(), gameDbProvider.get());
  }

  /**
   * Stores the providers without calling them; the constructor is private, so this is the only way
   * to build the factory.
   */
  public static RepositoryModule_ProvideBuildRepositoryFactory create(Provider<BuildDao> daoProvider, Provider<GameDatabase> gameDbProvider) {
    return new RepositoryModule_ProvideBuildRepositoryFactory(daoProvider, gameDbProvider);
  }

  public static BuildRepository provideBuildRepository(BuildDao dao, GameDatabase gameDb) {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideBuildRepository(dao, gameDb));
  }
}
