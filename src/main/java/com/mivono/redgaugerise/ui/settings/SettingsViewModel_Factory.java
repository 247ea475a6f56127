/*
 * Creates SettingsViewModel for Dagger from a Context provider and an AppUpdateRepository
 * provider. create() stores both providers, and each get() reads them and builds a new view model
 * through newInstance().
 */
package com.mivono.redgaugerise.ui.settings;

import android.content.Context;

import com.mivono.redgaugerise.data.update.AppUpdateRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SettingsViewModel_Factory implements Factory<SettingsViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<AppUpdateRepository> appUpdatesProvider;

  private SettingsViewModel_Factory(Provider<Context> contextProvider,
      Provider<AppUpdateRepository> appUpdatesProvider) {
    this.contextProvider = contextProvider;
    this.appUpdatesProvider = appUpdatesProvider;
  }

  @Override
  public SettingsViewModel get() {
    // Both providers are read on every call, context first, so each call makes a fresh
    // SettingsViewModel.
    return newInstance(contextProvider.get(), appUpdatesProvider.get());
  }

  public static SettingsViewModel_Factory create(Provider<Context> contextProvider,
      Provider<AppUpdateRepository> appUpdatesProvider) {
    return new SettingsViewModel_Factory(contextProvider, appUpdatesProvider);
  }

  /**
   * Calls the constructor directly, with arguments in constructor order.
   */
  public static SettingsViewModel newInstance(Context context,
      AppUpdateRepository appUpdates) {
    return new SettingsViewModel(context, appUpdates);
  }
}
