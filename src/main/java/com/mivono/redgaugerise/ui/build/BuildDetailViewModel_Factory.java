/*
 * Constructs BuildDetailViewModel instances for Dagger from five providers: Context,
 * SavedStateHandle, BuildRepository, EFAConfigRepository and GameDatabase. create() captures the
 * providers once, and get() resolves all five and calls the view model's constructor with them.
 * newInstance() performs that same constructor call for a caller that already holds the
 * dependencies, skipping the providers entirely.
 */
package com.mivono.redgaugerise.ui.build;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import com.mivono.redgaugerise.data.game.GameDatabase;
import com.mivono.redgaugerise.data.repository.BuildRepository;
import com.mivono.redgaugerise.data.repository.EFAConfigRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class BuildDetailViewModel_Factory implements Factory<BuildDetailViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<BuildRepository> buildRepositoryProvider;

  private final Provider<EFAConfigRepository> efaConfigRepositoryProvider;

  private final Provider<GameDatabase> gameDbProvider;

  private BuildDetailViewModel_Factory(Provider<Context> contextProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<BuildRepository> buildRepositoryProvider,
      Provider<EFAConfigRepository> efaConfigRepositoryProvider,
      Provider<GameDatabase> gameDbProvider) {
    this.contextProvider = contextProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.buildRepositoryProvider = buildRepositoryProvider;
    this.efaConfigRepositoryProvider = efaConfigRepositoryProvider;
    this.gameDbProvider = gameDbProvider;
  }

  @Override
  public BuildDetailViewModel get() {
    // Providers are resolved left to right in the constructor's parameter order, and nothing is
    // cached between calls, so two get() calls yield two distinct view model objects.
    return newInstance(contextProvider.get(), savedStateHandleProvider.get(), buildRepositoryProvider.get(), efaConfigRepositoryProvider.get(), gameDbProvider.get());
  }

  public static BuildDetailViewModel_Factory create(Provider<Context> contextProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<BuildRepository> buildRepositoryProvider,
      Provider<EFAConfigRepository> efaConfigRepositoryProvider,
      Provider<GameDatabase> gameDbProvider) {
    return new BuildDetailViewModel_Factory(contextProvider, savedStateHandleProvider, buildRepositoryProvider, efaConfigRepositoryProvider, gameDbProvider);
  }

  /**
   * No null check is applied here, unlike the module-backed factories, because a constructor call
   * cannot return null.
   */
  public static BuildDetailViewModel newInstance(Context context, SavedStateHandle savedStateHandle,
      BuildRepository buildRepository, EFAConfigRepository efaConfigRepository,
      GameDatabase gameDb) {
    return new BuildDetailViewModel(context, savedStateHandle, buildRepository, efaConfigRepository, gameDb);
  }
}
