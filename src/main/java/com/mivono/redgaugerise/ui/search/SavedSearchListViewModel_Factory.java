/*
 * Supplies SavedSearchListViewModel instances to Dagger. create() stores providers for a Context
 * and a SearchRepository, and each get() takes one of each and passes them to newInstance, which
 * calls the constructor. Nothing is cached, so every get() returns a new view model.
 */
package com.mivono.redgaugerise.ui.search;

import android.content.Context;

import com.mivono.redgaugerise.data.repository.SearchRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SavedSearchListViewModel_Factory implements Factory<SavedSearchListViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<SearchRepository> repositoryProvider;

  /**
   * Private, so factories come only from create().
   */
  private SavedSearchListViewModel_Factory(Provider<Context> contextProvider,
      Provider<SearchRepository> repositoryProvider) {
    this.contextProvider = contextProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SavedSearchListViewModel get() {
    // Arguments are evaluated left to right, so the context provider is asked before the
    // repository provider.
    return newInstance(contextProvider.get(), repositoryProvider.get());
  }

  public static SavedSearchListViewModel_Factory create(Provider<Context> contextProvider,
      Provider<SearchRepository> repositoryProvider) {
    return new SavedSearchListViewModel_Factory(contextProvider, repositoryProvider);
  }

  /**
   * Static, so callers holding a Context and a SearchRepository can build the view model directly
   * without providers.
   */
  public static SavedSearchListViewModel newInstance(Context context,
      SearchRepository repository) {
    return new SavedSearchListViewModel(context, repository);
  }
}
