/*
 * Supplies SharedPreferences by reading a Context from contextProvider and passing it to
 * RepositoryModule.INSTANCE.provideSharedPreferences; the AppPreferencesRepository factory takes
 * this same type.
 */
package com.mivono.redgaugerise.di;

import android.content.Context;
import android.content.SharedPreferences;


import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Dagger factory for the app's private SharedPreferences file.
 */
public final class RepositoryModule_ProvideSharedPreferencesFactory implements Factory<SharedPreferences> {
  private final Provider<Context> contextProvider;

  private RepositoryModule_ProvideSharedPreferencesFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  /**
   * Nothing is kept, so each call reads the Context and calls the module again.
   */
  @Override
  public SharedPreferences get() {
    return provideSharedPreferences(contextProvider.get());
  }

  public static RepositoryModule_ProvideSharedPreferencesFactory create(Provider<Context> contextProvider) {
    return new RepositoryModule_ProvideSharedPreferencesFactory(contextProvider);
  }

  /**
   * Static for callers holding a Context; a null result throws.
   */
  public static SharedPreferences provideSharedPreferences(Context context) {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideSharedPreferences(context));
  }
}
