/*
 * Builds MonsterPartPickerViewModel objects for Dagger from two providers: saved state and game
 * database. create() stores them. Each get() reads both and passes them to newInstance(), which
 * calls the constructor, so every call yields a new view model.
 */
package com.mivono.redgaugerise.ui.efa;

import androidx.lifecycle.SavedStateHandle;

import com.mivono.redgaugerise.data.game.GameDatabase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MonsterPartPickerViewModel_Factory implements Factory<MonsterPartPickerViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<GameDatabase> gameDbProvider;

  private MonsterPartPickerViewModel_Factory(
      Provider<SavedStateHandle> savedStateHandleProvider, Provider<GameDatabase> gameDbProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.gameDbProvider = gameDbProvider;
  }

  @Override
  public MonsterPartPickerViewModel get() {
    // The saved-state value is read on every call, so each view model gets whatever handle the
    // provider supplies at that moment.
    return newInstance(savedStateHandleProvider.get(), gameDbProvider.get());
  }

  public static MonsterPartPickerViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider, Provider<GameDatabase> gameDbProvider) {
    return new MonsterPartPickerViewModel_Factory(savedStateHandleProvider, gameDbProvider);
  }

  /**
   * Static, so a caller that already holds the handle and database can build the view model
   * without a factory.
   */
  public static MonsterPartPickerViewModel newInstance(SavedStateHandle savedStateHandle,
      GameDatabase gameDb) {
    return new MonsterPartPickerViewModel(savedStateHandle, gameDb);
  }
}
