/*
 * Supplies BuildPickerViewModel instances to Dagger. create() wraps providers for a Context and a
 * BuildRepository. Each get() takes one value from each provider and hands both to newInstance,
 * which runs the constructor. Nothing is cached, so every get() returns a new view model.
 */
package com.mivono.redgaugerise.ui.search;

import android.content.Context;

import com.mivono.redgaugerise.data.repository.BuildRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class BuildPickerViewModel_Factory implements Factory<BuildPickerViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<BuildRepository> repositoryProvider;

  /**
   * Private, so instances are made only through create().
   */
  private BuildPickerViewModel_Factory(Provider<Context> contextProvider,
      Provider<BuildRepository> repositoryProvider) {
    this.contextProvider = contextProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public BuildPickerViewModel get() {
    return newInstance(contextProvider.get(), repositoryProvider.get());
  }

  public static BuildPickerViewModel_Factory create(Provider<Context> contextProvider,
      Provider<BuildRepository> repositoryProvider) {
    return new BuildPickerViewModel_Factory(contextProvider, repositoryProvider);
  }

  /**
   * Static, so code that already holds both values can build the view model without providers.
   */
  public static BuildPickerViewModel newInstance(Context context, BuildRepository repository) {
    return new BuildPickerViewModel(context, repository);
  }
}
