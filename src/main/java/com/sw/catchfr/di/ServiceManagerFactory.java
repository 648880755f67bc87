package com.sw.catchfr.di;

import com.sw.catchfr.data.remote.ApiService;
import com.sw.catchfr.data.remote.ServiceManager;

/**
 * Provides the ServiceManager the data sources reach the server API through.
 */
public final class ServiceManagerFactory {
  private ServiceManagerFactory() {
  }

  public static ServiceManager provideServiceManager(ApiService apiService) {
    return new ServiceManager(apiService);
  }
}
