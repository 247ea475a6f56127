/*
 * Supplies EFADetailViewModel instances to Dagger. The factory holds providers for a
 * SavedStateHandle, an EFAConfigRepository and a GameDatabase. Each get() pulls one value from
 * each provider and passes all three to newInstance, which calls the constructor. Results are not
 * cached, so each call yields a new view model.
 */
package com.mivono.redgaugerise.ui.search;

import androidx.lifecycle.SavedStateHandle;

import com.mivono.redgaugerise.data.game.GameDatabase;
import com.mivono.redgaugerise.data.repository.EFAConfigRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class EFADetailViewModel_Factory implements Factory<EFADetailViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<EFAConfigRepository> repositoryProvider;

  private final Provider<GameDatabase> gameDbProvider;

  /**
   * Private, so factories come only from create().
   */
  private EFADetailViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<EFAConfigRepository> repositoryProvider, Provider<GameDatabase> gameDbProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.repositoryProvider = repositoryProvider;
    this.gameDbProvider = gameDbProvider;
  }

  @Override
  public EFADetailViewModel get() {
    // Providers are queried left to right: SavedStateHandle, then repository, then database. If
    // one throws, the later ones are not called.
    return newInstance(savedStateHandleProvider.get(), repositoryProvider.get(), gameDbProvider.get());
  }

  public static EFADetailViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<EFAConfigRepository> repositoryProvider, Provider<GameDatabase> gameDbProvider) {
    return new EFADetailViewModel_Factory(savedStateHandleProvider, repositoryProvider, gameDbProvider);
  }

  /**
   * The argument order must match the EFADetailViewModel constructor, and the three distinct types
   * make the compiler reject a swap.
   */
  public static EFADetailViewModel newInstance(SavedStateHandle savedStateHandle,
      EFAConfigRepository repository, GameDatabase gameDb) {
    return new EFADetailViewModel(savedStateHandle, repository, gameDb);
  }
}
