/*
 * Builds AugmentedWeaponEditorViewModel for Dagger from four providers: Android context, augmented
 * weapon repository, game database and saved state. create captures the providers, get resolves
 * each one and passes the results to newInstance, and newInstance calls the constructor directly.
 */
package com.mivono.redgaugerise.ui.inventory;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import com.mivono.redgaugerise.data.game.GameDatabase;
import com.mivono.redgaugerise.data.repository.AugmentedWeaponRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AugmentedWeaponEditorViewModel_Factory implements Factory<AugmentedWeaponEditorViewModel> {
  // Each provider field is final and set once in the private constructor, so the only way to build
  // this factory is through create.
  private final Provider<Context> contextProvider;

  private final Provider<AugmentedWeaponRepository> repositoryProvider;

  private final Provider<GameDatabase> gameDbProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private AugmentedWeaponEditorViewModel_Factory(Provider<Context> contextProvider,
      Provider<AugmentedWeaponRepository> repositoryProvider, Provider<GameDatabase> gameDbProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.contextProvider = contextProvider;
    this.repositoryProvider = repositoryProvider;
    this.gameDbProvider = gameDbProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public AugmentedWeaponEditorViewModel get() {
    // All four providers are resolved on every call, in the order the view model constructor takes
    // them, and each call yields a new view model.
    return newInstance(contextProvider.get(), repositoryProvider.get(), gameDbProvider.get(), savedStateHandleProvider.get());
  }

  public static AugmentedWeaponEditorViewModel_Factory create(Provider<Context> contextProvider,
      Provider<AugmentedWeaponRepository> repositoryProvider,
      Provider<GameDatabase> gameDbProvider, Provider<SavedStateHandle> savedStateHandleProvider) {
    // Stores the providers without resolving them, so no dependency is fetched until get is
    // called.
    return new AugmentedWeaponEditorViewModel_Factory(contextProvider, repositoryProvider, gameDbProvider, savedStateHandleProvider);
  }

  // Takes dependencies that are already resolved and passes them to the constructor in the same
  // order, with saved state last here, unlike the armor set detail factory, where it comes first.
  public static AugmentedWeaponEditorViewModel newInstance(Context context,
      AugmentedWeaponRepository repository, GameDatabase gameDb, SavedStateHandle savedStateHandle) {
    return new AugmentedWeaponEditorViewModel(context, repository, gameDb, savedStateHandle);
  }
}
