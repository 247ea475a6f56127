/*
 * Creates MonsterBrowserDetailViewModel objects for Dagger from one SavedStateHandle dependency.
 * create stores the provider, get resolves it, and newInstance runs the constructor.
 */
package com.mivono.redgaugerise.ui.monster;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MonsterBrowserDetailViewModel_Factory implements Factory<MonsterBrowserDetailViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private MonsterBrowserDetailViewModel_Factory(
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public MonsterBrowserDetailViewModel get() {
    // Asks the provider for a handle on every call, so each get returns a new ViewModel rather
    // than a cached one.
    return newInstance(savedStateHandleProvider.get());
  }

  public static MonsterBrowserDetailViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new MonsterBrowserDetailViewModel_Factory(savedStateHandleProvider);
  }

  public static MonsterBrowserDetailViewModel newInstance(SavedStateHandle savedStateHandle) {
    return new MonsterBrowserDetailViewModel(savedStateHandle);
  }
}
