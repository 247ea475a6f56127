/*
 * Builds FavoriteRepository from a FavoriteDao read from daoProvider, passing it to
 * RepositoryModule.INSTANCE.provideFavoriteRepository.
 */
package com.mivono.redgaugerise.di;

import com.mivono.redgaugerise.data.local.dao.FavoriteDao;
import com.mivono.redgaugerise.data.repository.FavoriteRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Dagger factory for FavoriteRepository.
 */
public final class RepositoryModule_ProvideFavoriteRepositoryFactory implements Factory<FavoriteRepository> {
  private final Provider<FavoriteDao> daoProvider;

  private RepositoryModule_ProvideFavoriteRepositoryFactory(Provider<FavoriteDao> daoProvider) {
    this.daoProvider = daoProvider;
  }

  /**
   * Reads daoProvider on every call. When that provider is
   * DatabaseModule_ProvideFavoriteDaoFactory, each call also asks DatabaseModule for the DAO
   * again.
   */
  @Override
  public FavoriteRepository get() {
    return provideFavoriteRepository(daoProvider.get());
  }

  public static RepositoryModule_ProvideFavoriteRepositoryFactory create(Provider<FavoriteDao> daoProvider) {
    return new RepositoryModule_ProvideFavoriteRepositoryFactory(daoProvider);
  }

  /**
   * Static for callers already holding the DAO; throws if the module returns null.
   */
  public static FavoriteRepository provideFavoriteRepository(FavoriteDao dao) {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideFavoriteRepository(dao));
  }
}
