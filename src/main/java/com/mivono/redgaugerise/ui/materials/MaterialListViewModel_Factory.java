/*
 * Builds a MaterialListViewModel through Dagger's Factory interface. The private constructor
 * stores three providers, for a Context, the GameDatabase and a FavoriteRepository, and only
 * create can reach it. Each get() asks all three providers for a value and hands them, in that
 * order, to newInstance, which calls the ViewModel constructor directly.
 */
package com.mivono.redgaugerise.ui.materials;

import android.content.Context;

import com.mivono.redgaugerise.data.game.GameDatabase;
import com.mivono.redgaugerise.data.repository.FavoriteRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class MaterialListViewModel_Factory implements Factory<MaterialListViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<GameDatabase> gameDbProvider;

  private final Provider<FavoriteRepository> favoritesProvider;

  private MaterialListViewModel_Factory(Provider<Context> contextProvider,
      Provider<GameDatabase> gameDbProvider, Provider<FavoriteRepository> favoritesProvider) {
    this.contextProvider = contextProvider;
    this.gameDbProvider = gameDbProvider;
    this.favoritesProvider = favoritesProvider;
  }

  @Override
  public MaterialListViewModel get() {
    // The providers are resolved at call time rather than in create. The argument order must match
    // the MaterialListViewModel constructor: context first, then database, then favorites.
    return newInstance(contextProvider.get(), gameDbProvider.get(), favoritesProvider.get());
  }

  public static MaterialListViewModel_Factory create(Provider<Context> contextProvider,
      Provider<GameDatabase> gameDbProvider, Provider<FavoriteRepository> favoritesProvider) {
    return new MaterialListViewModel_Factory(contextProvider, gameDbProvider, favoritesProvider);
  }

  public static MaterialListViewModel newInstance(Context context, GameDatabase gameDb,
      FavoriteRepository favorites) {
    return new MaterialListViewModel(context, gameDb, favorites);
  }
}
