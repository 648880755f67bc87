/*
 * Dagger factory for TaskRemoteDataSource. Each get() resolves a ServiceManager from the provider
 * and builds a new data source with it.
 */
package com.sw.catchfr.ui.task;

import com.sw.catchfr.data.remote.ServiceManager;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class TaskSourceFactory implements Factory<TaskRemoteDataSource> {
  private final Provider<ServiceManager> serviceManager;

  public TaskSourceFactory(Provider<ServiceManager> serviceManager) {
    this.serviceManager = serviceManager;
  }

  public static TaskSourceFactory create(Provider<ServiceManager> serviceManager) {
    return new TaskSourceFactory(serviceManager);
  }

  /**
   * Takes an already resolved ServiceManager so a data source can be built without a provider.
   */
  public static TaskRemoteDataSource newInstance(ServiceManager serviceManager) {
    return new TaskRemoteDataSource(serviceManager);
  }

  @Override
  public TaskRemoteDataSource get() {
    return newInstance(serviceManager.get());
  }
}
