/*
 * Creates ArmorPickerViewModel objects for Dagger from six dependencies: an Android Context, a
 * SavedStateHandle, the inventory, favorite and app-preference repositories, and the GameDatabase.
 * create stores one provider for each dependency, get resolves all six and hands them to
 * newInstance, and newInstance calls the constructor with them in the same order. Nothing is
 * cached, so each get yields a new ViewModel.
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

public final class ArmorPickerViewModel_Factory implements Factory<ArmorPickerViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<InventoryRepository> inventoryRepositoryProvider;

  private final Provider<FavoriteRepository> favoritesProvider;

  private final Provider<AppPreferencesRepository> appPreferencesProvider;

  private final Provider<GameDatabase> gameDbProvider;

  /**
   * Private; create is the only caller, and it passes the providers in constructor order.
   */
  private ArmorPickerViewModel_Factory(Provider<Context> contextProvider,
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
  public ArmorPickerViewModel get() {
    // Resolves the providers left to right in constructor order; a provider that throws stops the
    // build before the ViewModel's constructor runs.
    return newInstance(contextProvider.get(), savedStateHandleProvider.get(), inventoryRepositoryProvider.get(), favoritesProvider.get(), appPreferencesProvider.get(), gameDbProvider.get());
  }

  public static ArmorPickerViewModel_Factory create(Provider<Context> contextProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<InventoryRepository> inventoryRepositoryProvider,
      Provider<FavoriteRepository> favoritesProvider,
      Provider<AppPreferencesRepository> appPreferencesProvider,
      Provider<GameDatabase> gameDbProvider) {
    return new ArmorPickerViewModel_Factory(contextProvider, savedStateHandleProvider, inventoryRepositoryProvider, favoritesProvider, appPreferencesProvider, gameDbProvider);
  }

  /**
   * Static, so a caller that already holds the six objects can build the ViewModel without
   * providers; every parameter has a distinct type, so two arguments cannot be swapped by mistake.
   */
  public static ArmorPickerViewModel newInstance(Context context, SavedStateHandle savedStateHandle,
      InventoryRepository inventoryRepository, FavoriteRepository favorites,
      AppPreferencesRepository appPreferences, GameDatabase gameDb) {
    return new ArmorPickerViewModel(context, savedStateHandle, inventoryRepository, favorites, appPreferences, gameDb);
  }
}
