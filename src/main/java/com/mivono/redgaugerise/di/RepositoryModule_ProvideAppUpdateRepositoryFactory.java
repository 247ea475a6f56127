/*
 * Exposes AppUpdateRepository by taking an AppUpdateRepositoryImpl from repositoryProvider and
 * handing it to RepositoryModule.INSTANCE.provideAppUpdateRepository, so code asking for the
 * interface is served from the implementation binding.
 */
package com.mivono.redgaugerise.di;

import com.mivono.redgaugerise.data.update.AppUpdateRepository;
import com.mivono.redgaugerise.data.update.AppUpdateRepositoryImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Dagger factory for AppUpdateRepository, bound to its implementation.
 */
public final class RepositoryModule_ProvideAppUpdateRepositoryFactory implements Factory<AppUpdateRepository> {
  /**
   * Typed to the implementation class, so the implementation must be resolvable for this binding
   * to work.
   */
  private final Provider<AppUpdateRepositoryImpl> repositoryProvider;

  private RepositoryModule_ProvideAppUpdateRepositoryFactory(Provider<AppUpdateRepositoryImpl> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AppUpdateRepository get() {
    return provideAppUpdateRepository(repositoryProvider.get());
  }

  public static RepositoryModule_ProvideAppUpdateRepositoryFactory create(Provider<AppUpdateRepositoryImpl> repositoryProvider) {
    return new RepositoryModule_ProvideAppUpdateRepositoryFactory(repositoryProvider);
  }

  /**
   * The module receives the implementation, and its return is checked for null before it is handed
   * out.
   */
  public static AppUpdateRepository provideAppUpdateRepository(AppUpdateRepositoryImpl repository) {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideAppUpdateRepository(repository));
  }
}
