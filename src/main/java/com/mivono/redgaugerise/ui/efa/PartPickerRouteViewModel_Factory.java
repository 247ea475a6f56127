/*
 * Builds PartPickerRouteViewModel objects for Dagger from one dependency, the SavedStateHandle.
 * create() stores its provider. Each get() reads the provider and passes the handle to
 * newInstance(), so every call yields a new view model. No database or repository is involved.
 */
package com.mivono.redgaugerise.ui.efa;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PartPickerRouteViewModel_Factory implements Factory<PartPickerRouteViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private PartPickerRouteViewModel_Factory(
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public PartPickerRouteViewModel get() {
    // The handle is read at call time, not when the factory is created.
    return newInstance(savedStateHandleProvider.get());
  }

  public static PartPickerRouteViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new PartPickerRouteViewModel_Factory(savedStateHandleProvider);
  }

  /**
   * Static, so a caller that already holds a handle can build the view model without a factory.
   */
  public static PartPickerRouteViewModel newInstance(SavedStateHandle savedStateHandle) {
    return new PartPickerRouteViewModel(savedStateHandle);
  }
}
