/*
 * Builds QuriousArmorBasePickerViewModel from five inputs: a Context, a SavedStateHandle, the
 * GameDatabase, a FavoriteRepository and an AppPreferencesRepository. create wraps them as stored
 * providers, and get asks each provider once and passes the values to newInstance, which calls the
 * constructor, so each get call yields a new view model. Callers holding all five values can use
 * newInstance directly and skip the providers.
 */
package com.mivono.redgaugerise.ui.inventory;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import com.mivono.redgaugerise.data.game.GameDatabase;
import com.mivono.redgaugerise.data.repository.AppPreferencesRepository;
import com.mivono.redgaugerise.data.repository.FavoriteRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class QuriousArmorBasePickerViewModel_Factory implements Factory<QuriousArmorBasePickerViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<GameDatabase> gameDbProvider;

  private final Provider<FavoriteRepository> favoritesProvider;

  private final Provider<AppPreferencesRepository> appPreferencesProvider;

  private QuriousArmorBasePickerViewModel_Factory(Provider<Context> contextProvider,
      Provider<SavedStateHandle> savedStateHandleProvider, Provider<GameDatabase> gameDbProvider,
      Provider<FavoriteRepository> favoritesProvider,
      Provider<AppPreferencesRepository> appPreferencesProvider) {
    this.contextProvider = contextProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.gameDbProvider = gameDbProvider;
    this.favoritesProvider = favoritesProvider;
    this.appPreferencesProvider = appPreferencesProvider;
  }

  @Override
  public QuriousArmorBasePickerViewModel get() {
    // Java evaluates these arguments left to right, so the context provider is asked first and
    // appPreferences last, and a provider that throws stops the build before the constructor runs.
    return newInstance(contextProvider.get(), savedStateHandleProvider.get(), gameDbProvider.get(), favoritesProvider.get(), appPreferencesProvider.get());
  }

  public static QuriousArmorBasePickerViewModel_Factory create(Provider<Context> contextProvider,
      Provider<SavedStateHandle> savedStateHandleProvider, Provider<GameDatabase> gameDbProvider,
      Provider<FavoriteRepository> favoritesProvider,
      Provider<AppPreferencesRepository> appPreferencesProvider) {
    return new QuriousArmorBasePickerViewModel_Factory(contextProvider, savedStateHandleProvider, gameDbProvider, favoritesProvider, appPreferencesProvider);
  }

  /**
   * Values pass by position, so a change to the parameter order here must match the view model
   * constructor.
   */
  public static QuriousArmorBasePickerViewModel newInstance(Context context,
      SavedStateHandle savedStateHandle, GameDatabase gameDb, FavoriteRepository favorites,
      AppPreferencesRepository appPreferences) {
    return new QuriousArmorBasePickerViewModel(context, savedStateHandle, gameDb, favorites, appPreferences);
  }
}
