/*
 * Creates SharpnessPickerViewModel instances for Dagger. create stores a GameDatabase provider,
 * each get pulls a database from it and hands it to newInstance, and newInstance calls the
 * constructor.
 */
package com.mivono.redgaugerise.ui.efa;

import com.mivono.redgaugerise.data.game.GameDatabase;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SharpnessPickerViewModel_Factory implements Factory<SharpnessPickerViewModel> {
  private final Provider<GameDatabase> gameDbProvider;

  private SharpnessPickerViewModel_Factory(Provider<GameDatabase> gameDbProvider) {
    this.gameDbProvider = gameDbProvider;
  }

  @Override
  public SharpnessPickerViewModel get() {
    // The provider is asked on every call, so each new view model receives whatever instance the
    // provider's binding yields at that moment.
    return newInstance(gameDbProvider.get());
  }

  public static SharpnessPickerViewModel_Factory create(Provider<GameDatabase> gameDbProvider) {
    return new SharpnessPickerViewModel_Factory(gameDbProvider);
  }

  // Takes an already-resolved database and builds a new view model without going through a
  // provider.
  public static SharpnessPickerViewModel newInstance(GameDatabase gameDb) {
    return new SharpnessPickerViewModel(gameDb);
  }
}
