/*
 * Builds UpdatePromptViewModel instances for a Dagger graph: create wraps providers for a Context
 * and an AppUpdateChecker, and each get call pulls a value from both and passes them to
 * newInstance, which calls the view model constructor.
 */
package com.mivono.redgaugerise.ui.update;

import android.content.Context;

import com.mivono.redgaugerise.data.update.AppUpdateChecker;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class UpdatePromptViewModel_Factory implements Factory<UpdatePromptViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<AppUpdateChecker> appUpdateCheckerProvider;

  /**
   * Private, so instances come only from create.
   */
  private UpdatePromptViewModel_Factory(Provider<Context> contextProvider,
      Provider<AppUpdateChecker> appUpdateCheckerProvider) {
    this.contextProvider = contextProvider;
    this.appUpdateCheckerProvider = appUpdateCheckerProvider;
  }

  @Override
  public UpdatePromptViewModel get() {
    // Both providers are read on every call rather than at construction, so each get builds a new
    // view model from whatever the providers return at that moment.
    return newInstance(contextProvider.get(), appUpdateCheckerProvider.get());
  }

  public static UpdatePromptViewModel_Factory create(Provider<Context> contextProvider,
      Provider<AppUpdateChecker> appUpdateCheckerProvider) {
    return new UpdatePromptViewModel_Factory(contextProvider, appUpdateCheckerProvider);
  }

  public static UpdatePromptViewModel newInstance(Context context,
      AppUpdateChecker appUpdateChecker) {
    return new UpdatePromptViewModel(context, appUpdateChecker);
  }
}
