/*
 * Dagger factory for AddressRemoteSource: it holds a ServiceManager provider and, on each get,
 * resolves that provider and passes the result to the AddressRemoteSource constructor.
 */
package com.sw.catchfr.ui.mine.address;

import com.sw.catchfr.data.remote.ServiceManager;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class AddressRemoteSource_Factory implements Factory<AddressRemoteSource> {
  private final Provider<ServiceManager> apiServiceProvider;

  public AddressRemoteSource_Factory(Provider<ServiceManager> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public AddressRemoteSource get() {
    // Each get builds a new AddressRemoteSource and resolves the ServiceManager provider at that
    // moment, not when this factory is created.
    return newInstance(apiServiceProvider.get());
  }

  public static AddressRemoteSource_Factory create(Provider<ServiceManager> apiServiceProvider) {
    return new AddressRemoteSource_Factory(apiServiceProvider);
  }

  public static AddressRemoteSource newInstance(ServiceManager apiService) {
    return new AddressRemoteSource(apiService);
  }
}
