package com.sw.catchfr.ui.go;

import com.sw.catchfr.data.remote.ServiceManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory creating {@link GoRemoteDataSource} from a {@link ServiceManager}.
 */
public final class GoRemoteDataSourceFactory implements Factory<GoRemoteDataSource> {
  private final Provider<ServiceManager> apiServiceProvider;

  public GoRemoteDataSourceFactory(Provider<ServiceManager> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public static GoRemoteDataSourceFactory create(Provider<ServiceManager> apiServiceProvider) {
    return new GoRemoteDataSourceFactory(apiServiceProvider);
  }

  /**
   * Creates a new data source on each call around the given ServiceManager.
   */
  public static GoRemoteDataSource newInstance(ServiceManager apiService) {
    return new GoRemoteDataSource(apiService);
  }

  @Override
  public GoRemoteDataSource get() {
    // ServiceManager is taken from its provider on each call, so whether instances are shared depends
    // on that binding's scope.
    return newInstance(apiServiceProvider.get());
  }
}
