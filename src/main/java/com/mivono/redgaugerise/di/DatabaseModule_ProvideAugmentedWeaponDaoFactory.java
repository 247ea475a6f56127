/*
 * Supplies AugmentedWeaponDao by taking an AppDatabase from dbProvider and asking
 * DatabaseModule.INSTANCE for the DAO, rejecting a null result.
 */
package com.mivono.redgaugerise.di;

import com.mivono.redgaugerise.data.local.AppDatabase;
import com.mivono.redgaugerise.data.local.dao.AugmentedWeaponDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Dagger factory for AugmentedWeaponDao, taken from the one AppDatabase.
 */
public final class DatabaseModule_ProvideAugmentedWeaponDaoFactory implements Factory<AugmentedWeaponDao> {
  /**
   * Kept as a provider rather than a database, so the database is obtained only when get runs, and
   * again on every call.
   */
  private final Provider<AppDatabase> dbProvider;

  private DatabaseModule_ProvideAugmentedWeaponDaoFactory(Provider<AppDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public AugmentedWeaponDao get() {
    return provideAugmentedWeaponDao(dbProvider.get());
  }

  public static DatabaseModule_ProvideAugmentedWeaponDaoFactory create(Provider<AppDatabase> dbProvider) {
    return new DatabaseModule_ProvideAugmentedWeaponDaoFactory(dbProvider);
  }

  /**
   * Usable without a factory instance when a database is already at hand; a null from the module
   * throws instead of being returned.
   */
  public static AugmentedWeaponDao provideAugmentedWeaponDao(AppDatabase db) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideAugmentedWeaponDao(db));
  }
}
