/*
 * Builds a CraftDetailViewModel through Dagger's Factory interface. The two providers are stored
 * by the private constructor, which only create can reach. Each get() asks both providers for a
 * value and hands the pair to newInstance, which calls the ViewModel constructor directly.
 */
package com.mivono.redgaugerise.ui.materials;

import androidx.lifecycle.SavedStateHandle;

import com.mivono.redgaugerise.data.game.GameDatabase;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class CraftDetailViewModel_Factory implements Factory<CraftDetailViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<GameDatabase> gameDbProvider;

  private CraftDetailViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GameDatabase> gameDbProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.gameDbProvider = gameDbProvider;
  }

  @Override
  public CraftDetailViewModel get() {
    // The providers are resolved here rather than in create, so each ViewModel receives whatever
    // the graph supplies at the moment it is built.
    return newInstance(savedStateHandleProvider.get(), gameDbProvider.get());
  }

  public static CraftDetailViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider, Provider<GameDatabase> gameDbProvider) {
    return new CraftDetailViewModel_Factory(savedStateHandleProvider, gameDbProvider);
  }

  public static CraftDetailViewModel newInstance(SavedStateHandle savedStateHandle,
      GameDatabase gameDb) {
    return new CraftDetailViewModel(savedStateHandle, gameDb);
  }
}
