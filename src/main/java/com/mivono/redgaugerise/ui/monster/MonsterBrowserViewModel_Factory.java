/*
 * Creates MonsterBrowserViewModel objects for Dagger from a GameDatabase provider; create stores
 * the provider, and get passes its result to newInstance, which runs the constructor.
 */
package com.mivono.redgaugerise.ui.monster;

import com.mivono.redgaugerise.data.game.GameDatabase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MonsterBrowserViewModel_Factory implements Factory<MonsterBrowserViewModel> {
  private final Provider<GameDatabase> gameDbProvider;

  private MonsterBrowserViewModel_Factory(Provider<GameDatabase> gameDbProvider) {
    this.gameDbProvider = gameDbProvider;
  }

  @Override
  public MonsterBrowserViewModel get() {
    // Resolves the provider on each call, so whether the database is shared depends on that
    // provider's scope.
    return newInstance(gameDbProvider.get());
  }

  public static MonsterBrowserViewModel_Factory create(Provider<GameDatabase> gameDbProvider) {
    return new MonsterBrowserViewModel_Factory(gameDbProvider);
  }

  public static MonsterBrowserViewModel newInstance(GameDatabase gameDb) {
    return new MonsterBrowserViewModel(gameDb);
  }
}
