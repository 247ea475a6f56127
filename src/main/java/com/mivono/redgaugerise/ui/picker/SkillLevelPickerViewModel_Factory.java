/*
 * Builds a SkillLevelPickerViewModel for Dagger from five providers, one for each constructor
 * argument. create only stores the providers and calls none of them. Each later get() call asks
 * every provider for a value and passes the values to newInstance, which calls the view model's
 * constructor directly. Because newInstance is static, a caller that already holds the five values
 * can build the view model without a factory instance.
 */
package com.mivono.redgaugerise.ui.picker;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import com.mivono.redgaugerise.data.game.GameDatabase;
import com.mivono.redgaugerise.data.repository.AppPreferencesRepository;
import com.mivono.redgaugerise.data.repository.FavoriteRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SkillLevelPickerViewModel_Factory implements Factory<SkillLevelPickerViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<GameDatabase> gameDbProvider;

  private final Provider<FavoriteRepository> favoritesProvider;

  private final Provider<AppPreferencesRepository> appPreferencesProvider;

  /**
   * Private, so the only way to get a factory is create, which passes the providers through
   * unchanged.
   */
  private SkillLevelPickerViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<Context> contextProvider, Provider<GameDatabase> gameDbProvider,
      Provider<FavoriteRepository> favoritesProvider,
      Provider<AppPreferencesRepository> appPreferencesProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.contextProvider = contextProvider;
    this.gameDbProvider = gameDbProvider;
    this.favoritesProvider = favoritesProvider;
    this.appPreferencesProvider = appPreferencesProvider;
  }

  @Override
  public SkillLevelPickerViewModel get() {
    // Every call queries all five providers again, so whether two view models share the same
    // database or repository is decided by each provider's scope, not here. The values are fetched
    // in the constructor's parameter order (state handle, context, database, favorites,
    // preferences), and that order must match newInstance.
    return newInstance(savedStateHandleProvider.get(), contextProvider.get(), gameDbProvider.get(), favoritesProvider.get(), appPreferencesProvider.get());
  }

  public static SkillLevelPickerViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider, Provider<Context> contextProvider,
      Provider<GameDatabase> gameDbProvider, Provider<FavoriteRepository> favoritesProvider,
      Provider<AppPreferencesRepository> appPreferencesProvider) {
    return new SkillLevelPickerViewModel_Factory(savedStateHandleProvider, contextProvider, gameDbProvider, favoritesProvider, appPreferencesProvider);
  }

  public static SkillLevelPickerViewModel newInstance(SavedStateHandle savedStateHandle,
      Context context, GameDatabase gameDb, FavoriteRepository favorites,
      AppPreferencesRepository appPreferences) {
    return new SkillLevelPickerViewModel(savedStateHandle, context, gameDb, favorites, appPreferences);
  }
}
