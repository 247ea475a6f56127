/*
 * Supplies SearchDao: get fetches an AppDatabase from dbProvider and passes it through
 * provideSearchDao to DatabaseModule.INSTANCE.
 */
package com.mivono.redgaugerise.di;

import com.mivono.redgaugerise.data.local.AppDatabase;
import com.mivono.redgaugerise.data.local.dao.SearchDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Dagger factory for SearchDao, taken from the one AppDatabase.
 */
public final class DatabaseModule_ProvideSearchDaoFactory implements Factory<SearchDao> {
  private final Provider<AppDatabase> dbProvider;

  /**
   * Private, so create is the only way in; it stores the provider without calling it.
   */
  private DatabaseModule_ProvideSearchDaoFactory(Provider<AppDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  /**
   * Every call fetches the database again and asks the module again.
   */
  @Override
  public SearchDao get() {
    return provideSearchDao(dbProvider.get());
  }

  public static DatabaseModule_ProvideSearchDaoFactory create(Provider<AppDatabase> dbProvider) {
    return new DatabaseModule_ProvideSearchDaoFactory(dbProvider);
  }

  public static SearchDao provideSearchDao(AppDatabase db) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideSearchDao(db));
  }
}
