/*
 * Supplies AppPreferencesRepository by reading SharedPreferences from preferencesProvider and
 * passing them to RepositoryModule.INSTANCE.provideAppPreferencesRepository. The SharedPreferences
 * type matches what RepositoryModule_ProvideSharedPreferencesFactory builds from a Context. When
 * the two are wired together, a get here first builds SharedPreferences from a Context.
 */
package com.mivono.redgaugerise.di;

import android.content.SharedPreferences;

import com.mivono.redgaugerise.data.repository.AppPreferencesRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Dagger factory for AppPreferencesRepository over the SharedPreferences binding.
 */
public final class RepositoryModule_ProvideAppPreferencesRepositoryFactory implements Factory<AppPreferencesRepository> {
  private final Provider<SharedPreferences> preferencesProvider;

  private RepositoryModule_ProvideAppPreferencesRepositoryFactory(Provider<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  /**
   * Reads the preferences provider on every call; nothing is kept between calls.
   */
  @Override
  public AppPreferencesRepository get() {
    return provideAppPreferencesRepository(preferencesProvider.get());
  }

  public static RepositoryModule_ProvideAppPreferencesRepositoryFactory create(Provider<SharedPreferences> preferencesProvider) {
    return new RepositoryModule_ProvideAppPreferencesRepositoryFactory(preferencesProvider);
  }

  /**
   * Throws if the module returns null.
   */
  public static AppPreferencesRepository provideAppPreferencesRepository(SharedPreferences preferences) {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideAppPreferencesRepository(preferences));
  }
}
