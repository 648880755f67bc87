package com.sw.catchfr.ui.home.goodsdatail;

import javax.inject.Provider;

import com.sw.catchfr.data.api.ServiceManager;

public final class GoodsDetailRemoteSourceFactory implements h.m.g_2<HomeRemoteDataSource> {
  private final Provider<ServiceManager> apiServiceProvider;

  public GoodsDetailRemoteSourceFactory(Provider<ServiceManager> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public HomeRemoteDataSource get() {
    // Each get resolves the ServiceManager provider and builds a new HomeRemoteDataSource; nothing
    // is cached here.
    return newInstance(apiServiceProvider.get());
  }

  public static GoodsDetailRemoteSourceFactory create(
      Provider<ServiceManager> apiServiceProvider) {
    return new GoodsDetailRemoteSourceFactory(apiServiceProvider);
  }

  /**
   * This is the construction path used by get, also callable with an existing ServiceManager.
   */
  public static HomeRemoteDataSource newInstance(ServiceManager apiService) {
    return new HomeRemoteDataSource(apiService);
  }
}
