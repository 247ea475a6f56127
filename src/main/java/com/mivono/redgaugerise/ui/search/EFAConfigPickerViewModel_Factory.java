/*
 * Supplies EFAConfigPickerViewModel instances to Dagger from providers for a SavedStateHandle and
 * an EFAConfigRepository. create() stores the providers, and each get() pulls a fresh pair and
 * passes it through newInstance to the constructor. No instance is kept, so two get() calls give
 * two separate view models.
 */
package com.mivono.redgaugerise.ui.search;

import androidx.lifecycle.SavedStateHandle;

import com.mivono.redgaugerise.data.repository.EFAConfigRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class EFAConfigPickerViewModel_Factory implements Factory<EFAConfigPickerViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<EFAConfigRepository> repositoryProvider;

  /**
   * Private, so create() is the only way to obtain a factory.
   */
  private EFAConfigPickerViewModel_Factory(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<EFAConfigRepository> repositoryProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public EFAConfigPickerViewModel get() {
    // Java evaluates arguments left to right, so the SavedStateHandle provider is queried before
    // the repository provider.
    return newInstance(savedStateHandleProvider.get(), repositoryProvider.get());
  }

  public static EFAConfigPickerViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<EFAConfigRepository> repositoryProvider) {
    return new EFAConfigPickerViewModel_Factory(savedStateHandleProvider, repositoryProvider);
  }

  public static EFAConfigPickerViewModel newInstance(SavedStateHandle savedStateHandle,
      EFAConfigRepository repository) {
    return new EFAConfigPickerViewModel(savedStateHandle, repository);
  }
}
