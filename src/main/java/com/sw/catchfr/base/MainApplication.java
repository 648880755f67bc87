package com.sw.catchfr.base;

import android.app.Application;
import android.content.Context;

import com.sw.catchfr.ads.OldAdsManager;
import com.sw.catchfr.ads.UmengManager;
import com.sw.catchfr.ads.UserManager;
import com.sw.catchfr.ads.WsManager;
import com.sw.catchfr.base.MainApplicationComponents.ApplicationComponent;
import com.sw.catchfr.data.remote.ServiceManager;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;

import javax.inject.Inject;

/**
 * The application and the root of the Hilt graph: the Hilt runtime finds the application
 * component through generatedComponent(). It is also reachable statically, under each name the
 * app uses.
 */
public class MainApplication extends Application implements GeneratedComponentManager<Object> {
  public static MainApplication INSTANCE;

  public static MainApplication instance;

  public static Context context;

  /**
   * Set by MainApplication_MembersInjector when the component injects this application.
   */
  @Inject
  ServiceManager serviceManager;

  /**
   * Builds the application component once, on the first generatedComponent() call.
   */
  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(
      () -> ApplicationComponentImpl.newApplicationComponentBuilder()
          .applicationContextModule(new ApplicationContextModule(this))
          .build());

  public static MainApplication getInstance() {
    return INSTANCE;
  }

  public static MainApplication instance() {
    return INSTANCE;
  }

  public static MainApplication getApp() {
    return INSTANCE;
  }

  public static MainApplication getApplication() {
    return INSTANCE;
  }

  public static Context getContext() {
    return context;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager.generatedComponent();
  }

  @Override
  public void onCreate() {
    // The statics come first: WsManager reads getApp() as soon as it is first touched.
    INSTANCE = this;
    instance = this;
    context = this;
    // Injection comes before super.onCreate, as in Hilt's application base.
    ((ApplicationComponent) generatedComponent()).inject(this);
    super.onCreate();
    // UserManager must be set up before any other call reaches it (its store opens here).
    UserManager.INSTANCE.initManager(this, serviceManager);
    WsManager.INSTANCE.initManager(serviceManager);
    OldAdsManager.INSTANCE.init(serviceManager);
    // Only the pre-init here; MainActivity runs the full Umeng init later.
    UmengManager.INSTANCE.preInit();
  }
}
