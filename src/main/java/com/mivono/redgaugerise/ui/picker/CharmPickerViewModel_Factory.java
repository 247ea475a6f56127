/*
 * Creates CharmPickerViewModel objects for Dagger from an Android Context, a SavedStateHandle, and
 * the inventory and favorite repositories. create stores one provider for each, and get resolves
 * all four and passes them to newInstance, which calls the constructor in that same order.
 */
package com.mivono.redgaugerise.ui.picker;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import com.mivono.redgaugerise.data.repository.FavoriteRepository;
import com.mivono.redgaugerise.data.repository.InventoryRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CharmPickerViewModel_Factory implements Factory<CharmPickerViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<InventoryRepository> inventoryRepositoryProvider;

  private final Provider<FavoriteRepository> favoritesProvider;

  /**
   * Private; create is the only caller, and it passes the providers in the constructor's parameter
   * order.
   */
  private CharmPickerViewModel_Factory(Provider<Context> contextProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<InventoryRepository> inventoryRepositoryProvider,
      Provider<FavoriteRepository> favoritesProvider) {
    this.contextProvider = contextProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.inventoryRepositoryProvider = inventoryRepositoryProvider;
    this.favoritesProvider = favoritesProvider;
  }

  @Override
  public CharmPickerViewModel get() {
    // Each call resolves every provider again and builds a fresh ViewModel; a provider that throws
    // aborts the build before the constructor runs.
    return newInstance(contextProvider.get(), savedStateHandleProvider.get(), inventoryRepositoryProvider.get(), favoritesProvider.get());
  }

  public static CharmPickerViewModel_Factory create(Provider<Context> contextProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<InventoryRepository> inventoryRepositoryProvider,
      Provider<FavoriteRepository> favoritesProvider) {
    return new CharmPickerViewModel_Factory(contextProvider, savedStateHandleProvider, inventoryRepositoryProvider, favoritesProvider);
  }

  /**
   * Static entry point that builds the ViewModel from objects already in hand, without going
   * through the providers.
   */
  public static CharmPickerViewModel newInstance(Context context, SavedStateHandle savedStateHandle,
      InventoryRepository inventoryRepository, FavoriteRepository favorites) {
    return new CharmPickerViewModel(context, savedStateHandle, inventoryRepository, favorites);
  }
}
