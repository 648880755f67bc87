package com.sw.catchfr.ui.go;

import com.sw.catchfr.data.remote.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory creating {@link RemoteReposDataSource} from an {@link ApiService}.
 */
public final class RemoteReposDataSourceFactory implements Factory<RemoteReposDataSource> {
  private final Provider<ApiService> apiServiceProvider;

  public RemoteReposDataSourceFactory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public static RemoteReposDataSourceFactory create(Provider<ApiService> apiServiceProvider) {
    return new RemoteReposDataSourceFactory(apiServiceProvider);
  }

  /**
   * Creates a new data source on each call around the given ApiService.
   */
  public static RemoteReposDataSource newInstance(ApiService apiService) {
    return new RemoteReposDataSource(apiService);
  }

  @Override
  public RemoteReposDataSource get() {
    // ApiService is taken from its provider on each call, so whether instances are shared depends
    // on that binding's scope.
    return newInstance(apiServiceProvider.get());
  }
}
