/*
 * Dagger factory for CoinRemoteSource: it keeps a ServiceManager provider and, on each get,
 * resolves it and passes the result to the CoinRemoteSource constructor.
 */
package com.sw.catchfr.ui.mine.coin;

import com.sw.catchfr.data.remote.ServiceManager;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class CoinRemoteSource_Factory implements Factory<CoinRemoteSource> {
  private final Provider<ServiceManager> apiServiceProvider;

  public CoinRemoteSource_Factory(Provider<ServiceManager> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public CoinRemoteSource get() {
    // Each get builds a new CoinRemoteSource and resolves the ServiceManager provider at that
    // moment.
    return newInstance(apiServiceProvider.get());
  }

  public static CoinRemoteSource_Factory create(Provider<ServiceManager> apiServiceProvider) {
    return new CoinRemoteSource_Factory(apiServiceProvider);
  }

  public static CoinRemoteSource newInstance(ServiceManager apiService) {
    return new CoinRemoteSource(apiService);
  }
}
