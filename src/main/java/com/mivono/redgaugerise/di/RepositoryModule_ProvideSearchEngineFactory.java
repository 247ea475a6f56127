/*
 * Supplies a SearchEngine to Dagger: get() takes a GameDatabase from the injected provider and
 * passes it to RepositoryModule.INSTANCE.provideSearchEngine, so the module method runs again on
 * every get() call.
 */
package com.mivono.redgaugerise.di;

import com.mivono.redgaugerise.data.game.GameDatabase;
import com.mivono.redgaugerise.engine.SearchEngine;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class RepositoryModule_ProvideSearchEngineFactory implements Factory<SearchEngine> {
  private final Provider<GameDatabase> gameDbProvider;

  private RepositoryModule_ProvideSearchEngineFactory(Provider<GameDatabase> gameDbProvider) {
    this.gameDbProvider = gameDbProvider;
  }

  @Override
  public SearchEngine get() {
    return provideSearchEngine(gameDbProvider.get());
  }

  public static RepositoryModule_ProvideSearchEngineFactory create(
      Provider<GameDatabase> gameDbProvider) {
    return new RepositoryModule_ProvideSearchEngineFactory(gameDbProvider);
  }

  public static SearchEngine provideSearchEngine(GameDatabase gameDb) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so a null
    // SearchEngine never reaches an injection site.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideSearchEngine(gameDb));
  }
}
