/*
 * Supplies EFAConfigDao, the DAO that EFAConfigRepositoryImpl reads and writes configs through, by
 * handing an AppDatabase to DatabaseModule.INSTANCE.provideEFAConfigDao.
 */
package com.mivono.redgaugerise.di;

import com.mivono.redgaugerise.data.local.AppDatabase;
import com.mivono.redgaugerise.data.local.dao.EFAConfigDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Dagger factory for EFAConfigDao, taken from the one AppDatabase.
 */
public final class DatabaseModule_ProvideEFAConfigDaoFactory implements Factory<EFAConfigDao> {
  private final Provider<AppDatabase> dbProvider;

  private DatabaseModule_ProvideEFAConfigDaoFactory(Provider<AppDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public EFAConfigDao get() {
    return provideEFAConfigDao(dbProvider.get());
  }

  /**
   * The only way to build this factory, since the constructor is private; it stores the provider
   * and reads nothing yet.
   */
  public static DatabaseModule_ProvideEFAConfigDaoFactory create(Provider<AppDatabase> dbProvider) {
    return new DatabaseModule_ProvideEFAConfigDaoFactory(dbProvider);
  }

  /**
   * Throws rather than return null if the module yields no DAO.
   */
  public static EFAConfigDao provideEFAConfigDao(AppDatabase db) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideEFAConfigDao(db));
  }
}
