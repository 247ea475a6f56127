/*
 * Creates ImportShareViewModel for Dagger from six providers, one of which supplies a
 * SavedStateHandle. create() only stores the providers. get() pulls one value from each and hands
 * them to newInstance(), which forwards them by position to the constructor.
 */
package com.mivono.redgaugerise.ui.share;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import com.mivono.redgaugerise.data.game.GameDatabase;
import com.mivono.redgaugerise.data.repository.AppPreferencesRepository;
import com.mivono.redgaugerise.data.repository.BuildRepository;
import com.mivono.redgaugerise.data.repository.SearchRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ImportShareViewModel_Factory implements Factory<ImportShareViewModel> {
  private final Provider<Context> contextProvider;

  /**
   * This provider is read on each get() along with the others; the factory does not keep the
   * handle between calls.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<GameDatabase> gameDbProvider;

  private final Provider<BuildRepository> buildRepositoryProvider;

  private final Provider<SearchRepository> searchRepositoryProvider;

  private final Provider<AppPreferencesRepository> appPreferencesProvider;

  /**
   * The constructor is private, so construction goes through create(). Nothing is resolved here.
   */
  private ImportShareViewModel_Factory(Provider<Context> contextProvider,
      Provider<SavedStateHandle> savedStateHandleProvider, Provider<GameDatabase> gameDbProvider,
      Provider<BuildRepository> buildRepositoryProvider,
      Provider<SearchRepository> searchRepositoryProvider,
      Provider<AppPreferencesRepository> appPreferencesProvider) {
    this.contextProvider = contextProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.gameDbProvider = gameDbProvider;
    this.buildRepositoryProvider = buildRepositoryProvider;
    this.searchRepositoryProvider = searchRepositoryProvider;
    this.appPreferencesProvider = appPreferencesProvider;
  }

  @Override
  public ImportShareViewModel get() {
    // Every call reads all six providers in constructor order and returns a new
    // ImportShareViewModel.
    return newInstance(contextProvider.get(), savedStateHandleProvider.get(), gameDbProvider.get(), buildRepositoryProvider.get(), searchRepositoryProvider.get(), appPreferencesProvider.get());
  }

  /**
   * This is the static hook that wires the factory into the component.
   */
  public static ImportShareViewModel_Factory create(Provider<Context> contextProvider,
      Provider<SavedStateHandle> savedStateHandleProvider, Provider<GameDatabase> gameDbProvider,
      Provider<BuildRepository> buildRepositoryProvider,
      Provider<SearchRepository> searchRepositoryProvider,
      Provider<AppPreferencesRepository> appPreferencesProvider) {
    return new ImportShareViewModel_Factory(contextProvider, savedStateHandleProvider, gameDbProvider, buildRepositoryProvider, searchRepositoryProvider, appPreferencesProvider);
  }

  /**
   * Parameters must stay in the same order as ImportShareViewModel's constructor, because they are
   * passed straight through. Callers may also use this method directly when the dependencies are
   * already resolved.
   */
  public static ImportShareViewModel newInstance(Context context, SavedStateHandle savedStateHandle,
      GameDatabase gameDb, BuildRepository buildRepository, SearchRepository searchRepository,
      AppPreferencesRepository appPreferences) {
    return new ImportShareViewModel(context, savedStateHandle, gameDb, buildRepository, searchRepository, appPreferences);
  }
}
