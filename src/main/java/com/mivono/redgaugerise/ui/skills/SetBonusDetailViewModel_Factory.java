/*
 * Builds SetBonusDetailViewModel instances for Dagger. The factory stores two providers when it is
 * created, and each get() call pulls a SavedStateHandle and a GameDatabase from them and hands
 * both to the view model constructor through newInstance.
 */
package com.mivono.redgaugerise.ui.skills;

import androidx.lifecycle.SavedStateHandle;

import com.mivono.redgaugerise.data.game.GameDatabase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SetBonusDetailViewModel_Factory implements Factory<SetBonusDetailViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<GameDatabase> gameDbProvider;

  /**
   * Private, so factories come only from create(). It keeps providers rather than values, so
   * nothing is resolved until a view model is requested.
   */
  private SetBonusDetailViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GameDatabase> gameDbProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.gameDbProvider = gameDbProvider;
  }

  @Override
  public SetBonusDetailViewModel get() {
    // Both providers are queried on every call, so whether two view models share a database
    // depends on the provider's scoping and not on this factory.
    return newInstance(savedStateHandleProvider.get(), gameDbProvider.get());
  }

  public static SetBonusDetailViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider, Provider<GameDatabase> gameDbProvider) {
    return new SetBonusDetailViewModel_Factory(savedStateHandleProvider, gameDbProvider);
  }

  public static SetBonusDetailViewModel newInstance(SavedStateHandle savedStateHandle,
      GameDatabase gameDb) {
    return new SetBonusDetailViewModel(savedStateHandle, gameDb);
  }
}
