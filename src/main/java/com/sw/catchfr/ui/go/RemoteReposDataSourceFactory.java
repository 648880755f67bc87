package com.sw.catchfr.ui.go;

import com.sw.catchfr.data.remote.ServiceManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory creating {@link RemoteReposDataSource} from a {@link ServiceManager}.
 */
public final class RemoteReposDataSourceFactory implements Factory<RemoteReposDataSource> {
  private final Provider<ServiceManager> apiServiceProvider;

  public RemoteReposDataSourceFactory(Provider<ServiceManager> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public static RemoteReposDataSourceFactory create(Provider<ServiceManager> apiServiceProvider) {
    return new RemoteReposDataSourceFactory(apiServiceProvider);
  }

  /**
   * Creates a new data source on each call around the given ServiceManager.
   */
  public static RemoteReposDataSource newInstance(ServiceManager apiService) {
    return new RemoteReposDataSource(apiService);
  }

  @Override
  public RemoteReposDataSource get() {
    // ServiceManager is taken from its provider on each call, so whether instances are shared depends
    // on that binding's scope.
    return newInstance(apiServiceProvider.get());
  }
}
