/*
 * Builds SkillDetailViewModel instances. Four providers are stored at construction, and each get()
 * resolves them in the order saved state, context, database, favorites, then passes the results to
 * the constructor through newInstance. create() is the only way to obtain a factory, while
 * newInstance builds a view model directly from values that are already resolved.
 */
package com.mivono.redgaugerise.ui.skills;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import com.mivono.redgaugerise.data.game.GameDatabase;
import com.mivono.redgaugerise.data.repository.FavoriteRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SkillDetailViewModel_Factory implements Factory<SkillDetailViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<GameDatabase> gameDbProvider;

  private final Provider<FavoriteRepository> favoritesProvider;

  /**
   * Keeps providers rather than values, so no dependency is resolved until a view model is
   * actually requested.
   */
  private SkillDetailViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<Context> contextProvider, Provider<GameDatabase> gameDbProvider,
      Provider<FavoriteRepository> favoritesProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.contextProvider = contextProvider;
    this.gameDbProvider = gameDbProvider;
    this.favoritesProvider = favoritesProvider;
  }

  @Override
  public SkillDetailViewModel get() {
    // Each call resolves all four providers again, so the view model receives whatever instances
    // their scopes yield at that moment.
    return newInstance(savedStateHandleProvider.get(), contextProvider.get(), gameDbProvider.get(), favoritesProvider.get());
  }

  public static SkillDetailViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider, Provider<Context> contextProvider,
      Provider<GameDatabase> gameDbProvider, Provider<FavoriteRepository> favoritesProvider) {
    return new SkillDetailViewModel_Factory(savedStateHandleProvider, contextProvider, gameDbProvider, favoritesProvider);
  }

  /**
   * Parameter order here fixes the order get() must supply its arguments in.
   */
  public static SkillDetailViewModel newInstance(SavedStateHandle savedStateHandle, Context context,
      GameDatabase gameDb, FavoriteRepository favorites) {
    return new SkillDetailViewModel(savedStateHandle, context, gameDb, favorites);
  }
}
