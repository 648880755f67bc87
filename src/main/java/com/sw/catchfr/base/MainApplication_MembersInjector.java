package com.sw.catchfr.base;

import com.sw.catchfr.data.remote.ServiceManager;

/**
 * Sets MainApplication's injected field. ApplicationComponentImpl calls it from
 * inject(MainApplication).
 */
public final class MainApplication_MembersInjector {
  private MainApplication_MembersInjector() {
  }

  public static void injectServiceManager(MainApplication instance, ServiceManager serviceManager) {
    instance.serviceManager = serviceManager;
  }
}
