/*
 * Builds InventoryActionsViewModel from a Context and an InventorySeeder: create stores one
 * provider for each, and get asks both once and passes the values to newInstance, so every get
 * call returns a new view model.
 */
package com.mivono.redgaugerise.ui.inventory;

import android.content.Context;

import com.mivono.redgaugerise.engine.InventorySeeder;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class InventoryActionsViewModel_Factory implements Factory<InventoryActionsViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<InventorySeeder> seederProvider;

  private InventoryActionsViewModel_Factory(Provider<Context> contextProvider,
      Provider<InventorySeeder> seederProvider) {
    this.contextProvider = contextProvider;
    this.seederProvider = seederProvider;
  }

  @Override
  public InventoryActionsViewModel get() {
    return newInstance(contextProvider.get(), seederProvider.get());
  }

  public static InventoryActionsViewModel_Factory create(Provider<Context> contextProvider,
      Provider<InventorySeeder> seederProvider) {
    return new InventoryActionsViewModel_Factory(contextProvider, seederProvider);
  }

  /**
   * Constructs the view model straight from ready values, with the arguments in the constructor's
   * order, context first.
   */
  public static InventoryActionsViewModel newInstance(Context context, InventorySeeder seeder) {
    return new InventoryActionsViewModel(context, seeder);
  }
}
