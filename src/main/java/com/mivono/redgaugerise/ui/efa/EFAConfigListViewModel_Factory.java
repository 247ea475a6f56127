/*
 * Builds EFAConfigListViewModel objects for Dagger from three providers: context, config
 * repository and game database. create() stores the providers. Each get() reads all three and
 * passes them to newInstance(), so every call yields a new view model. This list view model needs
 * no saved state or preferences.
 */
package com.mivono.redgaugerise.ui.efa;

import android.content.Context;

import com.mivono.redgaugerise.data.game.GameDatabase;
import com.mivono.redgaugerise.data.repository.EFAConfigRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class EFAConfigListViewModel_Factory implements Factory<EFAConfigListViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<EFAConfigRepository> repositoryProvider;

  private final Provider<GameDatabase> gameDbProvider;

  private EFAConfigListViewModel_Factory(Provider<Context> contextProvider,
      Provider<EFAConfigRepository> repositoryProvider, Provider<GameDatabase> gameDbProvider) {
    this.contextProvider = contextProvider;
    this.repositoryProvider = repositoryProvider;
    this.gameDbProvider = gameDbProvider;
  }

  @Override
  public EFAConfigListViewModel get() {
    // The providers are read in constructor order. The three types differ, so a wrong order fails
    // to compile.
    return newInstance(contextProvider.get(), repositoryProvider.get(), gameDbProvider.get());
  }

  public static EFAConfigListViewModel_Factory create(Provider<Context> contextProvider,
      Provider<EFAConfigRepository> repositoryProvider, Provider<GameDatabase> gameDbProvider) {
    return new EFAConfigListViewModel_Factory(contextProvider, repositoryProvider, gameDbProvider);
  }

  /**
   * Static, so a caller that already holds the dependencies can build the view model without a
   * factory.
   */
  public static EFAConfigListViewModel newInstance(Context context,
      EFAConfigRepository repository, GameDatabase gameDb) {
    return new EFAConfigListViewModel(context, repository, gameDb);
  }
}
