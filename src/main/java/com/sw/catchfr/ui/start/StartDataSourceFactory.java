/*
 * Dagger factory for StartDataSource. Each get() takes a ServiceManager from its provider and
 * builds a new data source with it.
 */
package com.sw.catchfr.ui.start;

import com.sw.catchfr.data.remote.ServiceManager;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class StartDataSourceFactory implements Factory<StartDataSource> {
  private final Provider<ServiceManager> serviceManager;

  public StartDataSourceFactory(Provider<ServiceManager> serviceManager) {
    this.serviceManager = serviceManager;
  }

  public static StartDataSourceFactory create(Provider<ServiceManager> serviceManager) {
    return new StartDataSourceFactory(serviceManager);
  }

  /**
   * A static path that takes an already resolved ServiceManager and so needs no provider.
   */
  public static StartDataSource newInstance(ServiceManager serviceManager) {
    return new StartDataSource(serviceManager);
  }

  @Override
  public StartDataSource get() {
    return newInstance(serviceManager.get());
  }
}
