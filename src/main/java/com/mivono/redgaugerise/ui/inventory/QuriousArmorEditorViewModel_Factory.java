/*
 * Builds QuriousArmorEditorViewModel from a Context, an InventoryRepository, the GameDatabase and
 * a SavedStateHandle. create stores one provider for each, and every get asks each provider once
 * and hands the values to newInstance, which calls the constructor, so each call makes a new view
 * model. Unlike the base picker factory, the SavedStateHandle comes last here, not second.
 */
package com.mivono.redgaugerise.ui.inventory;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import com.mivono.redgaugerise.data.game.GameDatabase;
import com.mivono.redgaugerise.data.repository.InventoryRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class QuriousArmorEditorViewModel_Factory implements Factory<QuriousArmorEditorViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<InventoryRepository> inventoryProvider;

  private final Provider<GameDatabase> gameDbProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private QuriousArmorEditorViewModel_Factory(Provider<Context> contextProvider,
      Provider<InventoryRepository> inventoryProvider, Provider<GameDatabase> gameDbProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.contextProvider = contextProvider;
    this.inventoryProvider = inventoryProvider;
    this.gameDbProvider = gameDbProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public QuriousArmorEditorViewModel get() {
    // Arguments are evaluated left to right, so the context provider is asked first and the
    // SavedStateHandle provider last.
    return newInstance(contextProvider.get(), inventoryProvider.get(), gameDbProvider.get(), savedStateHandleProvider.get());
  }

  public static QuriousArmorEditorViewModel_Factory create(Provider<Context> contextProvider,
      Provider<InventoryRepository> inventoryProvider, Provider<GameDatabase> gameDbProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new QuriousArmorEditorViewModel_Factory(contextProvider, inventoryProvider, gameDbProvider, savedStateHandleProvider);
  }

  /**
   * Positional pass-through; reordering parameters requires the same change in the view model
   * constructor.
   */
  public static QuriousArmorEditorViewModel newInstance(Context context,
      InventoryRepository inventory, GameDatabase gameDb, SavedStateHandle savedStateHandle) {
    return new QuriousArmorEditorViewModel(context, inventory, gameDb, savedStateHandle);
  }
}
