/*
 * Creates MotionValueBrowserViewModel instances for Dagger. create stores a GameDatabase provider,
 * each get pulls a database from it and hands it to newInstance, and newInstance calls the
 * constructor.
 */
package com.mivono.redgaugerise.ui.hunting;

import com.mivono.redgaugerise.data.game.GameDatabase;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MotionValueBrowserViewModel_Factory implements Factory<MotionValueBrowserViewModel> {
  private final Provider<GameDatabase> gameDbProvider;

  private MotionValueBrowserViewModel_Factory(Provider<GameDatabase> gameDbProvider) {
    this.gameDbProvider = gameDbProvider;
  }

  @Override
  public MotionValueBrowserViewModel get() {
    // The provider is asked on every call, so each new view model receives whatever instance the
    // provider's binding yields at that moment.
    return newInstance(gameDbProvider.get());
  }

  public static MotionValueBrowserViewModel_Factory create(Provider<GameDatabase> gameDbProvider) {
    return new MotionValueBrowserViewModel_Factory(gameDbProvider);
  }

  public static MotionValueBrowserViewModel newInstance(GameDatabase gameDb) {
    // Takes an already-resolved database and builds a new view model without going through a
    // provider.
    return new MotionValueBrowserViewModel(gameDb);
  }
}
