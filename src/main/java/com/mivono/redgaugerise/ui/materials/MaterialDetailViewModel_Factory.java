/*
 * Builds a MaterialDetailViewModel through Dagger's Factory interface. The two providers are
 * stored by the private constructor, which only create can reach. Each get() asks both providers
 * for a value and passes the SavedStateHandle and GameDatabase to newInstance, which calls the
 * ViewModel constructor directly.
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
public final class MaterialDetailViewModel_Factory implements Factory<MaterialDetailViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<GameDatabase> gameDbProvider;

  private MaterialDetailViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GameDatabase> gameDbProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.gameDbProvider = gameDbProvider;
  }

  @Override
  public MaterialDetailViewModel get() {
    // The providers are resolved here rather than in create, so each ViewModel receives whatever
    // the graph supplies when it is built.
    return newInstance(savedStateHandleProvider.get(), gameDbProvider.get());
  }

  public static MaterialDetailViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider, Provider<GameDatabase> gameDbProvider) {
    return new MaterialDetailViewModel_Factory(savedStateHandleProvider, gameDbProvider);
  }

  public static MaterialDetailViewModel newInstance(SavedStateHandle savedStateHandle,
      GameDatabase gameDb) {
    return new MaterialDetailViewModel(savedStateHandle, gameDb);
  }
}
