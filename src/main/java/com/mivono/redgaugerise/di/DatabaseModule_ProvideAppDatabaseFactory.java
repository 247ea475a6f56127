/*
 * Supplies the AppDatabase binding: get reads a Context from contextProvider and passes it to
 * DatabaseModule.INSTANCE.provideAppDatabase.
 */
package com.mivono.redgaugerise.di;

import android.content.Context;

import com.mivono.redgaugerise.data.local.AppDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Dagger factory for the Room database; the module builds it with every migration.
 */
public final class DatabaseModule_ProvideAppDatabaseFactory implements Factory<AppDatabase> {
  private final Provider<Context> contextProvider;

  private DatabaseModule_ProvideAppDatabaseFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  /**
   * Holds no instance, so each call reads the Context again and asks the module for a database
   * again.
   */
  @Override
  public AppDatabase get() {
    return provideAppDatabase(contextProvider.get());
  }

  public static DatabaseModule_ProvideAppDatabaseFactory create(Provider<Context> contextProvider) {
    return new DatabaseModule_ProvideAppDatabaseFactory(contextProvider);
  }

  /**
   * Static so a database can be built from a Context already in hand; checkNotNullFromProvides
   * throws if the module returns null.
   */
  public static AppDatabase provideAppDatabase(Context context) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideAppDatabase(context));
  }
}
