/*
 * Dagger factory that turns a ServiceManager into an OrderRemoteDataSource. create wraps a
 * provider, get resolves it, and newInstance builds the source from an already obtained manager.
 */
package com.sw.catchfr.ui.mine.order;

import com.sw.catchfr.data.remote.ServiceManager;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class OrderDetailSourceFactory implements Factory<OrderRemoteDataSource> {
  private final Provider<ServiceManager> provider;

  public OrderDetailSourceFactory(Provider<ServiceManager> provider) {
    this.provider = provider;
  }

  @Override
  public OrderRemoteDataSource get() {
    // Each call builds a new data source; its sharing depends only on what the ServiceManager
    // provider returns.
    return newInstance(provider.get());
  }

  public static OrderDetailSourceFactory create(Provider<ServiceManager> provider) {
    return new OrderDetailSourceFactory(provider);
  }

  public static OrderRemoteDataSource newInstance(ServiceManager serviceManager) {
    return new OrderRemoteDataSource(serviceManager);
  }
}
