package com.sw.catchfr.ui.go;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory creating {@link GoRepository} from a {@link RemoteReposDataSource}.
 */
public final class GoRepositoryFactory implements Factory<GoRepository> {
  private final Provider<RemoteReposDataSource> dataSourceProvider;

  public GoRepositoryFactory(Provider<RemoteReposDataSource> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  public static GoRepositoryFactory create(Provider<RemoteReposDataSource> dataSourceProvider) {
    return new GoRepositoryFactory(dataSourceProvider);
  }

  /**
   * Builds a new repository on every call; nothing is cached here.
   */
  public static GoRepository newInstance(RemoteReposDataSource dataSource) {
    return new GoRepository(dataSource);
  }

  @Override
  public GoRepository get() {
    // A data source is fetched from the provider each time, so sharing depends on that provider's
    // scope.
    return newInstance(dataSourceProvider.get());
  }
}
