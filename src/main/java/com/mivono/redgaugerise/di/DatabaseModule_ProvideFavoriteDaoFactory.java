/*
 * Supplies FavoriteDao by reading an AppDatabase from dbProvider on each get and passing it to
 * DatabaseModule.INSTANCE.provideFavoriteDao.
 */
package com.mivono.redgaugerise.di;

import com.mivono.redgaugerise.data.local.AppDatabase;
import com.mivono.redgaugerise.data.local.dao.FavoriteDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Dagger factory for FavoriteDao, taken from the one AppDatabase.
 */
public final class DatabaseModule_ProvideFavoriteDaoFactory implements Factory<FavoriteDao> {
  private final Provider<AppDatabase> dbProvider;

  private DatabaseModule_ProvideFavoriteDaoFactory(Provider<AppDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  /**
   * No caching here: two calls mean two database lookups and two module calls.
   */
  @Override
  public FavoriteDao get() {
    return provideFavoriteDao(dbProvider.get());
  }

  public static DatabaseModule_ProvideFavoriteDaoFactory create(Provider<AppDatabase> dbProvider) {
    return new DatabaseModule_ProvideFavoriteDaoFactory(dbProvider);
  }

  /**
   * Static entry for callers that already have the database; checkNotNullFromProvides turns a null
   * result into an exception.
   */
  public static FavoriteDao provideFavoriteDao(AppDatabase db) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideFavoriteDao(db));
  }
}
