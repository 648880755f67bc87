/*
 * Builds a new GoRepository on each get() call, taking a GoRemoteDataSource from the stored
 * provider at that moment. create only wraps a provider, and newInstance builds straight from a
 * data source already in hand.
 */
package com.sw.catchfr.ui.go;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory creating {@link GoRepository} from a {@link GoRemoteDataSource}.
 */
public final class GoRepositoryFactory implements Factory<GoRepository> {
  private final Provider<GoRemoteDataSource> dataSourceProvider;

  public GoRepositoryFactory(Provider<GoRemoteDataSource> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  public static GoRepositoryFactory create(Provider<GoRemoteDataSource> dataSourceProvider) {
    return new GoRepositoryFactory(dataSourceProvider);
  }

  public static GoRepository newInstance(GoRemoteDataSource dataSource) {
    return new GoRepository(dataSource);
  }

  @Override
  public GoRepository get() {
    // Nothing is cached here, so whether repositories share one data source depends entirely on
    // the provider.
    return newInstance(dataSourceProvider.get());
  }
}
