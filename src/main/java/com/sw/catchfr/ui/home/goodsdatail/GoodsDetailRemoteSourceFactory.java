/*
 * Dagger factory that turns a ServiceManager provider into GoodsDetailRemoteDataSource objects.
 * create wraps the provider, get resolves it, and newInstance calls the data source constructor
 * directly, so callers that already hold a ServiceManager can skip the provider.
 */
package com.sw.catchfr.ui.home.goodsdatail;

import javax.inject.Provider;

import com.sw.catchfr.data.remote.ServiceManager;

import dagger.internal.Factory;

public final class GoodsDetailRemoteSourceFactory implements Factory<GoodsDetailRemoteDataSource> {
  /**
   * The provider is read on every get call, so whether instances share a ServiceManager depends on
   * how this provider is scoped.
   */
  private final Provider<ServiceManager> apiServiceProvider;

  public GoodsDetailRemoteSourceFactory(Provider<ServiceManager> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public GoodsDetailRemoteDataSource get() {
    // Each get resolves the ServiceManager provider and builds a new GoodsDetailRemoteDataSource; nothing
    // is cached here.
    return newInstance(apiServiceProvider.get());
  }

  public static GoodsDetailRemoteSourceFactory create(
      Provider<ServiceManager> apiServiceProvider) {
    return new GoodsDetailRemoteSourceFactory(apiServiceProvider);
  }

  public static GoodsDetailRemoteDataSource newInstance(ServiceManager apiService) {
    return new GoodsDetailRemoteDataSource(apiService);
  }
}
