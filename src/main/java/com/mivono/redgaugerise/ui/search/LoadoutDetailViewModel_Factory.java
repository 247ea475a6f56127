/*
 * Builds LoadoutDetailViewModel instances for Dagger from five providers: Context,
 * SavedStateHandle, BuildRepository, GameDatabase and SharedPreferences. create() stores the
 * providers in final fields, and every get() draws one value from each and passes them through
 * newInstance to the constructor. No instance is retained, so each get() produces a distinct view
 * model.
 */
package com.mivono.redgaugerise.ui.search;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.SavedStateHandle;

import com.mivono.redgaugerise.data.game.GameDatabase;
import com.mivono.redgaugerise.data.repository.BuildRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class LoadoutDetailViewModel_Factory implements Factory<LoadoutDetailViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<BuildRepository> buildRepositoryProvider;

  private final Provider<GameDatabase> gameDbProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  /**
   * Private, so instances exist only via create(), which forwards its five providers in the same
   * order.
   */
  private LoadoutDetailViewModel_Factory(Provider<Context> contextProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<BuildRepository> buildRepositoryProvider, Provider<GameDatabase> gameDbProvider,
      Provider<SharedPreferences> preferencesProvider) {
    this.contextProvider = contextProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.buildRepositoryProvider = buildRepositoryProvider;
    this.gameDbProvider = gameDbProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public LoadoutDetailViewModel get() {
    // Arguments are evaluated left to right, so providers are asked in field order, from context
    // through preferences. An exception from one provider skips the rest and no view model is
    // built.
    return newInstance(contextProvider.get(), savedStateHandleProvider.get(), buildRepositoryProvider.get(), gameDbProvider.get(), preferencesProvider.get());
  }

  public static LoadoutDetailViewModel_Factory create(Provider<Context> contextProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<BuildRepository> buildRepositoryProvider, Provider<GameDatabase> gameDbProvider,
      Provider<SharedPreferences> preferencesProvider) {
    return new LoadoutDetailViewModel_Factory(contextProvider, savedStateHandleProvider, buildRepositoryProvider, gameDbProvider, preferencesProvider);
  }

  /**
   * Static entry point for callers that already hold all five values. The parameter order must
   * match the LoadoutDetailViewModel constructor, and every parameter has a distinct type, so a
   * misordered call fails to compile.
   */
  public static LoadoutDetailViewModel newInstance(Context context,
      SavedStateHandle savedStateHandle, BuildRepository buildRepository, GameDatabase gameDb,
      SharedPreferences preferences) {
    return new LoadoutDetailViewModel(context, savedStateHandle, buildRepository, gameDb, preferences);
  }
}
