/*
 * Builds AugmentedWeaponListViewModel instances from five dependency providers. create stores the
 * providers, and each get call resolves them and hands the results to newInstance, which calls the
 * constructor. newInstance can also be called directly when the dependencies are already in hand.
 */
package com.mivono.redgaugerise.ui.inventory;

import android.content.Context;

import com.mivono.redgaugerise.data.game.GameDatabase;
import com.mivono.redgaugerise.data.repository.AppPreferencesRepository;
import com.mivono.redgaugerise.data.repository.AugmentedWeaponRepository;
import com.mivono.redgaugerise.data.repository.FavoriteRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AugmentedWeaponListViewModel_Factory implements Factory<AugmentedWeaponListViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<AugmentedWeaponRepository> repositoryProvider;

  private final Provider<FavoriteRepository> favoritesProvider;

  private final Provider<GameDatabase> gameDbProvider;

  private final Provider<AppPreferencesRepository> appPreferencesProvider;

  /**
   * Private, so create is the only way to obtain a factory; the providers are stored here but not
   * yet asked for values.
   */
  private AugmentedWeaponListViewModel_Factory(Provider<Context> contextProvider,
      Provider<AugmentedWeaponRepository> repositoryProvider,
      Provider<FavoriteRepository> favoritesProvider, Provider<GameDatabase> gameDbProvider,
      Provider<AppPreferencesRepository> appPreferencesProvider) {
    this.contextProvider = contextProvider;
    this.repositoryProvider = repositoryProvider;
    this.favoritesProvider = favoritesProvider;
    this.gameDbProvider = gameDbProvider;
    this.appPreferencesProvider = appPreferencesProvider;
  }

  @Override
  public AugmentedWeaponListViewModel get() {
    // Asks every provider again on each call, in constructor order, and returns a fresh ViewModel;
    // if one provider throws, the later ones are never asked.
    return newInstance(contextProvider.get(), repositoryProvider.get(), favoritesProvider.get(), gameDbProvider.get(), appPreferencesProvider.get());
  }

  public static AugmentedWeaponListViewModel_Factory create(
      Provider<Context> contextProvider,
      Provider<AugmentedWeaponRepository> repositoryProvider,
      Provider<FavoriteRepository> favoritesProvider,
      Provider<GameDatabase> gameDbProvider,
      Provider<AppPreferencesRepository> appPreferencesProvider) {
    return new AugmentedWeaponListViewModel_Factory(contextProvider, repositoryProvider, favoritesProvider, gameDbProvider, appPreferencesProvider);
  }

  /**
   * Passes its arguments straight to the constructor in the same order, so this parameter list
   * must change along with the constructor.
   */
  public static AugmentedWeaponListViewModel newInstance(Context context,
      AugmentedWeaponRepository repository, FavoriteRepository favorites, GameDatabase gameDb,
      AppPreferencesRepository appPreferences) {
    return new AugmentedWeaponListViewModel(context, repository, favorites, gameDb, appPreferences);
  }
}
