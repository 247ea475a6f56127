/*
 * Builds a WeaponPickerViewModel for Dagger from six providers, one for each constructor argument.
 * create stores them unchanged. Each get() call pulls one value from every provider and passes all
 * six to newInstance, which calls the constructor directly. Here the argument order starts with
 * the Context and ends with the GameDatabase. This differs from the skill level picker's factory,
 * so the order must be copied from this constructor rather than from that one.
 */
package com.mivono.redgaugerise.ui.picker;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import com.mivono.redgaugerise.data.game.GameDatabase;
import com.mivono.redgaugerise.data.repository.AppPreferencesRepository;
import com.mivono.redgaugerise.data.repository.FavoriteRepository;
import com.mivono.redgaugerise.data.repository.InventoryRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class WeaponPickerViewModel_Factory implements Factory<WeaponPickerViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<InventoryRepository> inventoryRepositoryProvider;

  private final Provider<FavoriteRepository> favoritesProvider;

  private final Provider<AppPreferencesRepository> appPreferencesProvider;

  private final Provider<GameDatabase> gameDbProvider;

  /**
   * Private, so factories come only from create, which forwards the six providers in the same
   * order as the constructor.
   */
  private WeaponPickerViewModel_Factory(Provider<Context> contextProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<InventoryRepository> inventoryRepositoryProvider,
      Provider<FavoriteRepository> favoritesProvider,
      Provider<AppPreferencesRepository> appPreferencesProvider,
      Provider<GameDatabase> gameDbProvider) {
    this.contextProvider = contextProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.inventoryRepositoryProvider = inventoryRepositoryProvider;
    this.favoritesProvider = favoritesProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.gameDbProvider = gameDbProvider;
  }

  @Override
  public WeaponPickerViewModel get() {
    // Every provider is asked again on each call, so sharing of the context, repositories and
    // database between view models depends on the providers' scopes. The values are passed
    // positionally, and three of them are repositories of different types. A reordering on either
    // side shows up as a type error unless two parameters share a type, and none of the six do.
    return newInstance(contextProvider.get(), savedStateHandleProvider.get(), inventoryRepositoryProvider.get(), favoritesProvider.get(), appPreferencesProvider.get(), gameDbProvider.get());
  }

  public static WeaponPickerViewModel_Factory create(Provider<Context> contextProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<InventoryRepository> inventoryRepositoryProvider,
      Provider<FavoriteRepository> favoritesProvider,
      Provider<AppPreferencesRepository> appPreferencesProvider,
      Provider<GameDatabase> gameDbProvider) {
    return new WeaponPickerViewModel_Factory(contextProvider, savedStateHandleProvider, inventoryRepositoryProvider, favoritesProvider, appPreferencesProvider, gameDbProvider);
  }

  public static WeaponPickerViewModel newInstance(Context context,
      SavedStateHandle savedStateHandle, InventoryRepository inventoryRepository,
      FavoriteRepository favorites, AppPreferencesRepository appPreferences, GameDatabase gameDb) {
    return new WeaponPickerViewModel(context, savedStateHandle, inventoryRepository, favorites, appPreferences, gameDb);
  }
}
