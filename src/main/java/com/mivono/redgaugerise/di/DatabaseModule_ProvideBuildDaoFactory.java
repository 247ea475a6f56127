/*
 * Turns the AppDatabase binding into a BuildDao: get pulls a database from dbProvider, and
 * provideBuildDao forwards it to DatabaseModule.INSTANCE.
 */
package com.mivono.redgaugerise.di;

import com.mivono.redgaugerise.data.local.AppDatabase;
import com.mivono.redgaugerise.data.local.dao.BuildDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Dagger factory for BuildDao, taken from the one AppDatabase.
 */
public final class DatabaseModule_ProvideBuildDaoFactory implements Factory<BuildDao> {
  private final Provider<AppDatabase> dbProvider;

  /**
   * Private, so instances come only from create.
   */
  private DatabaseModule_ProvideBuildDaoFactory(Provider<AppDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  /**
   * Reaches dbProvider on every call; whether the same database comes back depends on that
   * provider.
   */
  @Override
  public BuildDao get() {
    return provideBuildDao(dbProvider.get());
  }

  public static DatabaseModule_ProvideBuildDaoFactory create(Provider<AppDatabase> dbProvider) {
    return new DatabaseModule_ProvideBuildDaoFactory(dbProvider);
  }

  public static BuildDao provideBuildDao(AppDatabase db) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideBuildDao(db));
  }
}
