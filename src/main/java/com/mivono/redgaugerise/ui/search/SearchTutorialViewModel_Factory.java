/*
 * Builds SearchTutorialViewModel instances for Dagger. Each get call pulls an
 * AppPreferencesRepository from the stored provider and passes it to newInstance, so every call
 * constructs a new view model.
 */
package com.mivono.redgaugerise.ui.search;

import com.mivono.redgaugerise.data.repository.AppPreferencesRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SearchTutorialViewModel_Factory implements Factory<SearchTutorialViewModel> {
  private final Provider<AppPreferencesRepository> preferencesProvider;

  private SearchTutorialViewModel_Factory(Provider<AppPreferencesRepository> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public SearchTutorialViewModel get() {
    return newInstance(preferencesProvider.get());
  }

  public static SearchTutorialViewModel_Factory create(
      Provider<AppPreferencesRepository> preferencesProvider) {
    return new SearchTutorialViewModel_Factory(preferencesProvider);
  }

  /**
   * Static path that skips the provider, so callers can pass a repository directly to construct
   * the view model.
   */
  public static SearchTutorialViewModel newInstance(AppPreferencesRepository preferences) {
    return new SearchTutorialViewModel(preferences);
  }
}
