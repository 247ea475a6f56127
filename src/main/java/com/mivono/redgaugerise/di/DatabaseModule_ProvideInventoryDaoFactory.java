/*
 * Supplies InventoryDao by taking an AppDatabase from dbProvider and asking
 * DatabaseModule.INSTANCE for the DAO.
 */
package com.mivono.redgaugerise.di;

import com.mivono.redgaugerise.data.local.AppDatabase;
import com.mivono.redgaugerise.data.local.dao.InventoryDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Dagger factory for InventoryDao, taken from the one AppDatabase.
 */
public final class DatabaseModule_ProvideInventoryDaoFactory implements Factory<InventoryDao> {
  /**
   * Read only inside get, so building the factory does not touch the database.
   */
  private final Provider<AppDatabase> dbProvider;

  private DatabaseModule_ProvideInventoryDaoFactory(Provider<AppDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public InventoryDao get() {
    return provideInventoryDao(dbProvider.get());
  }

  public static DatabaseModule_ProvideInventoryDaoFactory create(Provider<AppDatabase> dbProvider) {
    return new DatabaseModule_ProvideInventoryDaoFactory(dbProvider);
  }

  /**
   * Callable without a factory when a database is at hand; a null result from the module throws.
   */
  public static InventoryDao provideInventoryDao(AppDatabase db) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideInventoryDao(db));
  }
}
