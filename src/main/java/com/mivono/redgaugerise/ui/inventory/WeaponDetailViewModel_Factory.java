/*
 * Creates WeaponDetailViewModel instances for Dagger from five providers: a SavedStateHandle, the
 * context, the game database, and the inventory and favorites repositories. A factory is obtained
 * only through create, since the constructor is private. Each get call reads one value from every
 * provider and hands them to newInstance, which runs the view model constructor. The
 * SavedStateHandle comes first here, unlike in the list view model factories. The order of
 * providers in create, the constructor and get must stay aligned with the view model's parameter
 * list.
 */
package com.mivono.redgaugerise.ui.inventory;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import com.mivono.redgaugerise.data.game.GameDatabase;
import com.mivono.redgaugerise.data.repository.FavoriteRepository;
import com.mivono.redgaugerise.data.repository.InventoryRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class WeaponDetailViewModel_Factory implements Factory<WeaponDetailViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<GameDatabase> gameDbProvider;

  private final Provider<InventoryRepository> inventoryProvider;

  private final Provider<FavoriteRepository> favoritesProvider;

  private WeaponDetailViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<Context> contextProvider, Provider<GameDatabase> gameDbProvider,
      Provider<InventoryRepository> inventoryProvider,
      Provider<FavoriteRepository> favoritesProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.contextProvider = contextProvider;
    this.gameDbProvider = gameDbProvider;
    this.inventoryProvider = inventoryProvider;
    this.favoritesProvider = favoritesProvider;
  }

  @Override
  public WeaponDetailViewModel get() {
    // Nothing is cached: every call re-queries each provider and builds a new view model.
    return newInstance(savedStateHandleProvider.get(), contextProvider.get(), gameDbProvider.get(), inventoryProvider.get(), favoritesProvider.get());
  }

  public static WeaponDetailViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider, Provider<Context> contextProvider,
      Provider<GameDatabase> gameDbProvider, Provider<InventoryRepository> inventoryProvider,
      Provider<FavoriteRepository> favoritesProvider) {
    return new WeaponDetailViewModel_Factory(savedStateHandleProvider, contextProvider, gameDbProvider, inventoryProvider, favoritesProvider);
  }

  /**
   * Usable without providers when the five dependencies are already at hand.
   */
  public static WeaponDetailViewModel newInstance(SavedStateHandle savedStateHandle,
      Context context, GameDatabase gameDb, InventoryRepository inventory,
      FavoriteRepository favorites) {
    return new WeaponDetailViewModel(savedStateHandle, context, gameDb, inventory, favorites);
  }
}
