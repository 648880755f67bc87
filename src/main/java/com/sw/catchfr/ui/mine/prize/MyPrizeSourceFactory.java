/*
 * Dagger factory producing a PrizeRemoteDataSource from a ServiceManager: get resolves the wrapped
 * provider and hands the manager to newInstance.
 */
package com.sw.catchfr.ui.mine.prize;

import com.sw.catchfr.data.remote.ServiceManager;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class MyPrizeSourceFactory implements Factory<PrizeRemoteDataSource> {
  private final Provider<ServiceManager> provider;

  public MyPrizeSourceFactory(Provider<ServiceManager> provider) {
    this.provider = provider;
  }

  @Override
  public PrizeRemoteDataSource get() {
    // No caching, so every call returns a new data source built from the provider's current
    // ServiceManager.
    return newInstance(provider.get());
  }

  public static MyPrizeSourceFactory create(Provider<ServiceManager> provider) {
    return new MyPrizeSourceFactory(provider);
  }

  public static PrizeRemoteDataSource newInstance(ServiceManager serviceManager) {
    return new PrizeRemoteDataSource(serviceManager);
  }
}
