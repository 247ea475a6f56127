/*
 * Builds MotionValueListViewModel instances for Dagger. The factory keeps providers for a
 * SavedStateHandle and a GameDatabase, and each get() call takes a value from both and passes them
 * to the constructor through newInstance.
 */
package com.mivono.redgaugerise.ui.hunting;

import androidx.lifecycle.SavedStateHandle;

import com.mivono.redgaugerise.data.game.GameDatabase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MotionValueListViewModel_Factory implements Factory<MotionValueListViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<GameDatabase> gameDbProvider;

  private MotionValueListViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GameDatabase> gameDbProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.gameDbProvider = gameDbProvider;
  }

  @Override
  public MotionValueListViewModel get() {
    // Both providers are queried on every call rather than once at construction, so each view
    // model receives whatever the providers return at that moment.
    return newInstance(savedStateHandleProvider.get(), gameDbProvider.get());
  }

  public static MotionValueListViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider, Provider<GameDatabase> gameDbProvider) {
    return new MotionValueListViewModel_Factory(savedStateHandleProvider, gameDbProvider);
  }

  public static MotionValueListViewModel newInstance(SavedStateHandle savedStateHandle,
      GameDatabase gameDb) {
    return new MotionValueListViewModel(savedStateHandle, gameDb);
  }
}
