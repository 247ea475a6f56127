/*
 * Builds EFAGlossaryViewModel objects for Dagger. Each get() reads the game database provider once
 * and passes the value to the constructor through newInstance().
 */
package com.mivono.redgaugerise.ui.efa;

import com.mivono.redgaugerise.data.game.GameDatabase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class EFAGlossaryViewModel_Factory implements Factory<EFAGlossaryViewModel> {
  private final Provider<GameDatabase> gameDbProvider;

  private EFAGlossaryViewModel_Factory(Provider<GameDatabase> gameDbProvider) {
    this.gameDbProvider = gameDbProvider;
  }

  @Override
  public EFAGlossaryViewModel get() {
    return newInstance(gameDbProvider.get());
  }

  /**
   * Wraps the provider only; no database is read until get() is called.
   */
  public static EFAGlossaryViewModel_Factory create(Provider<GameDatabase> gameDbProvider) {
    return new EFAGlossaryViewModel_Factory(gameDbProvider);
  }

  public static EFAGlossaryViewModel newInstance(GameDatabase gameDb) {
    return new EFAGlossaryViewModel(gameDb);
  }
}
