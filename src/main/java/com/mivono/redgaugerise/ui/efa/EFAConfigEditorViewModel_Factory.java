/*
 * Builds EFAConfigEditorViewModel objects for Dagger. The factory keeps one Provider for each
 * constructor dependency. create() stores the five providers, and each get() reads a value from
 * every provider and passes them to newInstance(), which calls the constructor. Because the
 * providers are read on every get(), each call builds a new view model. Whether the context,
 * repositories and database are shared between view models depends on how each Provider is set up.
 */
package com.mivono.redgaugerise.ui.efa;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import com.mivono.redgaugerise.data.game.GameDatabase;
import com.mivono.redgaugerise.data.repository.AppPreferencesRepository;
import com.mivono.redgaugerise.data.repository.EFAConfigRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Instances come only from create(), because the constructor is private.
 */
public final class EFAConfigEditorViewModel_Factory implements Factory<EFAConfigEditorViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<EFAConfigRepository> repositoryProvider;

  private final Provider<GameDatabase> gameDbProvider;

  private final Provider<AppPreferencesRepository> appPreferencesProvider;

  private EFAConfigEditorViewModel_Factory(Provider<Context> contextProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<EFAConfigRepository> repositoryProvider, Provider<GameDatabase> gameDbProvider,
      Provider<AppPreferencesRepository> appPreferencesProvider) {
    this.contextProvider = contextProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.repositoryProvider = repositoryProvider;
    this.gameDbProvider = gameDbProvider;
    this.appPreferencesProvider = appPreferencesProvider;
  }

  @Override
  public EFAConfigEditorViewModel get() {
    // The providers are read in constructor order: context, saved state, config repository, game
    // database, preferences. The five types all differ, so passing them in the wrong order fails
    // to compile instead of silently swapping arguments.
    return newInstance(contextProvider.get(), savedStateHandleProvider.get(), repositoryProvider.get(), gameDbProvider.get(), appPreferencesProvider.get());
  }

  public static EFAConfigEditorViewModel_Factory create(Provider<Context> contextProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<EFAConfigRepository> repositoryProvider, Provider<GameDatabase> gameDbProvider,
      Provider<AppPreferencesRepository> appPreferencesProvider) {
    return new EFAConfigEditorViewModel_Factory(contextProvider, savedStateHandleProvider, repositoryProvider, gameDbProvider, appPreferencesProvider);
  }

  /**
   * Static, so a caller that already holds the five dependencies can build the view model without
   * creating a factory or any providers.
   */
  public static EFAConfigEditorViewModel newInstance(Context context,
      SavedStateHandle savedStateHandle, EFAConfigRepository repository, GameDatabase gameDb,
      AppPreferencesRepository appPreferences) {
    return new EFAConfigEditorViewModel(context, savedStateHandle, repository, gameDb, appPreferences);
  }
}
