/*
 * Creates RampageSkillPickerViewModel objects for Dagger from a Context, the favorite repository
 * and the GameDatabase. create stores the three providers, and get resolves them and passes the
 * results to newInstance, which runs the constructor.
 */
package com.mivono.redgaugerise.ui.picker;

import android.content.Context;

import com.mivono.redgaugerise.data.game.GameDatabase;
import com.mivono.redgaugerise.data.repository.FavoriteRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class RampageSkillPickerViewModel_Factory implements Factory<RampageSkillPickerViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<FavoriteRepository> favoritesProvider;

  private final Provider<GameDatabase> gameDbProvider;

  private RampageSkillPickerViewModel_Factory(Provider<Context> contextProvider,
      Provider<FavoriteRepository> favoritesProvider, Provider<GameDatabase> gameDbProvider) {
    this.contextProvider = contextProvider;
    this.favoritesProvider = favoritesProvider;
    this.gameDbProvider = gameDbProvider;
  }

  @Override
  public RampageSkillPickerViewModel get() {
    // Providers are resolved on every call in constructor order, so each get returns a new
    // ViewModel.
    return newInstance(contextProvider.get(), favoritesProvider.get(), gameDbProvider.get());
  }

  public static RampageSkillPickerViewModel_Factory create(Provider<Context> contextProvider,
      Provider<FavoriteRepository> favoritesProvider, Provider<GameDatabase> gameDbProvider) {
    return new RampageSkillPickerViewModel_Factory(contextProvider, favoritesProvider, gameDbProvider);
  }

  /**
   * Static, so it can build the ViewModel from objects already in hand without any provider.
   */
  public static RampageSkillPickerViewModel newInstance(Context context,
      FavoriteRepository favorites, GameDatabase gameDb) {
    return new RampageSkillPickerViewModel(context, favorites, gameDb);
  }
}
