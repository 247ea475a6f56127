/*
 * Builds SkillListViewModel instances. Four providers are stored at construction, and each get()
 * resolves them in the order context, database, favorites, preferences, then passes the results to
 * the constructor through newInstance. Unlike the detail factories, it takes no SavedStateHandle,
 * so the view model depends only on these four app-level sources.
 */
package com.mivono.redgaugerise.ui.skills;

import android.content.Context;

import com.mivono.redgaugerise.data.game.GameDatabase;
import com.mivono.redgaugerise.data.repository.AppPreferencesRepository;
import com.mivono.redgaugerise.data.repository.FavoriteRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SkillListViewModel_Factory implements Factory<SkillListViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<GameDatabase> gameDbProvider;

  private final Provider<FavoriteRepository> favoritesProvider;

  private final Provider<AppPreferencesRepository> appPreferencesProvider;

  /**
   * Private, so factories come only from create(). It keeps providers rather than values, so
   * nothing is resolved until a view model is requested.
   */
  private SkillListViewModel_Factory(Provider<Context> contextProvider,
      Provider<GameDatabase> gameDbProvider, Provider<FavoriteRepository> favoritesProvider,
      Provider<AppPreferencesRepository> appPreferencesProvider) {
    this.contextProvider = contextProvider;
    this.gameDbProvider = gameDbProvider;
    this.favoritesProvider = favoritesProvider;
    this.appPreferencesProvider = appPreferencesProvider;
  }

  @Override
  public SkillListViewModel get() {
    // Each call resolves all four providers again, so the view model receives whatever instances
    // their scopes yield at that moment.
    return newInstance(contextProvider.get(), gameDbProvider.get(), favoritesProvider.get(), appPreferencesProvider.get());
  }

  public static SkillListViewModel_Factory create(Provider<Context> contextProvider,
      Provider<GameDatabase> gameDbProvider, Provider<FavoriteRepository> favoritesProvider,
      Provider<AppPreferencesRepository> appPreferencesProvider) {
    return new SkillListViewModel_Factory(contextProvider, gameDbProvider, favoritesProvider, appPreferencesProvider);
  }

  /**
   * Parameter order here fixes the order get() must supply its arguments in.
   */
  public static SkillListViewModel newInstance(Context context, GameDatabase gameDb,
      FavoriteRepository favorites, AppPreferencesRepository appPreferences) {
    return new SkillListViewModel(context, gameDb, favorites, appPreferences);
  }
}
