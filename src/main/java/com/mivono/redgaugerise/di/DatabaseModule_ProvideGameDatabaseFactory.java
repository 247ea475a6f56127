/*
 * Supplies GameDatabase from a Context: get reads contextProvider and passes the Context to
 * DatabaseModule.INSTANCE.provideGameDatabase.
 */
package com.mivono.redgaugerise.di;

import android.content.Context;

import com.mivono.redgaugerise.data.game.GameDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Dagger factory for the game database; the module opens it, blocking until it is loaded.
 */
public final class DatabaseModule_ProvideGameDatabaseFactory implements Factory<GameDatabase> {
  private final Provider<Context> contextProvider;

  private DatabaseModule_ProvideGameDatabaseFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  /**
   * Whatever work the module does to open the database runs on the thread that calls get, and runs
   * again on each call, since nothing is kept here.
   */
  @Override
  public GameDatabase get() {
    return provideGameDatabase(contextProvider.get());
  }

  public static DatabaseModule_ProvideGameDatabaseFactory create(Provider<Context> contextProvider) {
    return new DatabaseModule_ProvideGameDatabaseFactory(contextProvider);
  }

  /**
   * A null from the module throws rather than reaching callers.
   */
  public static GameDatabase provideGameDatabase(Context context) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideGameDatabase(context));
  }
}
