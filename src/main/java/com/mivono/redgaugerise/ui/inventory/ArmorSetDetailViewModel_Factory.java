/*
 * Builds ArmorSetDetailViewModel for Dagger from five providers: saved state, Android context,
 * game database, inventory repository and favorites repository. create captures the providers, get
 * resolves each one and passes the results to newInstance, and newInstance calls the constructor
 * directly.
 */
package com.mivono.redgaugerise.ui.inventory;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import com.mivono.redgaugerise.data.game.GameDatabase;
import com.mivono.redgaugerise.data.repository.FavoriteRepository;
import com.mivono.redgaugerise.data.repository.InventoryRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ArmorSetDetailViewModel_Factory implements Factory<ArmorSetDetailViewModel> {
  // Each provider field is final and set once in the private constructor, so the only way to build
  // this factory is through create.
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<GameDatabase> gameDbProvider;

  private final Provider<InventoryRepository> inventoryProvider;

  private final Provider<FavoriteRepository> favoritesProvider;

  private ArmorSetDetailViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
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
  public ArmorSetDetailViewModel get() {
    // All five providers are resolved on every call, in the order the view model constructor takes
    // them, and each call yields a new view model.
    return newInstance(savedStateHandleProvider.get(), contextProvider.get(), gameDbProvider.get(), inventoryProvider.get(), favoritesProvider.get());
  }

  public static ArmorSetDetailViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider, Provider<Context> contextProvider,
      Provider<GameDatabase> gameDbProvider, Provider<InventoryRepository> inventoryProvider,
      Provider<FavoriteRepository> favoritesProvider) {
    // Stores the providers without resolving them, so no dependency is fetched until get is
    // called.
    return new ArmorSetDetailViewModel_Factory(savedStateHandleProvider, contextProvider, gameDbProvider, inventoryProvider, favoritesProvider);
  }

  // Takes dependencies that are already resolved and passes them to the constructor in the same
  // order: saved state, context, database, inventory, favorites.
  public static ArmorSetDetailViewModel newInstance(SavedStateHandle savedStateHandle,
      Context context, GameDatabase gameDb, InventoryRepository inventory,
      FavoriteRepository favorites) {
    return new ArmorSetDetailViewModel(savedStateHandle, context, gameDb, inventory, favorites);
  }
}
