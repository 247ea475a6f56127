/*
 * Builds BackupViewModel instances from a Context provider and a BackupService provider. get
 * resolves both providers on every call and hands the results to newInstance, which calls the
 * constructor.
 */
package com.mivono.redgaugerise.ui.inventory;

import android.content.Context;

import com.mivono.redgaugerise.data.backup.BackupService;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class BackupViewModel_Factory implements Factory<BackupViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<BackupService> backupServiceProvider;

  private BackupViewModel_Factory(Provider<Context> contextProvider,
      Provider<BackupService> backupServiceProvider) {
    this.contextProvider = contextProvider;
    this.backupServiceProvider = backupServiceProvider;
  }

  @Override
  public BackupViewModel get() {
    // The context is resolved before the backup service; each call yields a new ViewModel.
    return newInstance(contextProvider.get(), backupServiceProvider.get());
  }

  public static BackupViewModel_Factory create(Provider<Context> contextProvider,
      Provider<BackupService> backupServiceProvider) {
    return new BackupViewModel_Factory(contextProvider, backupServiceProvider);
  }

  public static BackupViewModel newInstance(Context context, BackupService backupService) {
    return new BackupViewModel(context, backupService);
  }
}
