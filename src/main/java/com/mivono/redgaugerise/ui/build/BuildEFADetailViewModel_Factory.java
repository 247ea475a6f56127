/*
 * Constructs BuildEFADetailViewModel instances for Dagger from providers of Context,
 * SavedStateHandle, BuildRepository, EFAConfigRepository and GameDatabase. create() stores the
 * five providers in a new factory, and each get() resolves them and calls the view model
 * constructor directly. newInstance() is the provider-free form of that call, for a caller that
 * already has the dependency values in hand.
 */
package com.mivono.redgaugerise.ui.build;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import com.mivono.redgaugerise.data.game.GameDatabase;
import com.mivono.redgaugerise.data.repository.BuildRepository;
import com.mivono.redgaugerise.data.repository.EFAConfigRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class BuildEFADetailViewModel_Factory implements Factory<BuildEFADetailViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<BuildRepository> buildRepositoryProvider;

  private final Provider<EFAConfigRepository> configRepositoryProvider;

  private final Provider<GameDatabase> gameDbProvider;

  private BuildEFADetailViewModel_Factory(Provider<Context> contextProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<BuildRepository> buildRepositoryProvider,
      Provider<EFAConfigRepository> configRepositoryProvider,
      Provider<GameDatabase> gameDbProvider) {
    this.contextProvider = contextProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.buildRepositoryProvider = buildRepositoryProvider;
    this.configRepositoryProvider = configRepositoryProvider;
    this.gameDbProvider = gameDbProvider;
  }

  @Override
  public BuildEFADetailViewModel get() {
    // Each call resolves all five providers afresh and creates a new view model, so no instance is
    // reused across get() calls by this factory.
    return newInstance(contextProvider.get(), savedStateHandleProvider.get(), buildRepositoryProvider.get(), configRepositoryProvider.get(), gameDbProvider.get());
  }

  public static BuildEFADetailViewModel_Factory create(Provider<Context> contextProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<BuildRepository> buildRepositoryProvider,
      Provider<EFAConfigRepository> configRepositoryProvider,
      Provider<GameDatabase> gameDbProvider) {
    return new BuildEFADetailViewModel_Factory(contextProvider, savedStateHandleProvider, buildRepositoryProvider, configRepositoryProvider, gameDbProvider);
  }

  /**
   * The constructor result is returned without a null check, because the language guarantees that
   * a new expression never produces null.
   */
  public static BuildEFADetailViewModel newInstance(Context context,
      SavedStateHandle savedStateHandle, BuildRepository buildRepository,
      EFAConfigRepository configRepository, GameDatabase gameDb) {
    return new BuildEFADetailViewModel(context, savedStateHandle, buildRepository, configRepository, gameDb);
  }
}
