package com.sw.catchfr.ui.home.goodsdatail;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.sw.catchfr.base.BaseCatchActivity;

public abstract class Hilt_GoodsDetailActivity extends BaseCatchActivity implements h.l.h.c_2<Object> {
  private volatile h.l.f.g.c.a componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * This is generated in {@link #createComponentManager()}
   */
  protected final h.l.f.g.c.a componentManager() {
    // The volatile field and lock make every thread see one manager, created at most once even
    // under concurrent first calls.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected h.l.f.g.c.a createComponentManager() {
    return new h.l.f.g.c.a(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The platform default is used only when the helper returns null.
    ViewModelProvider.Factory factory = h.l.f.g.b.c_2.a(this);
    if (factory != null) {
      return factory;
    }
    return super.getDefaultViewModelProviderFactory();
  }

  protected void inject() {
    ((GoodsDetailComponent) generatedComponent()).inject((GoodsDetailActivity) h.l.h.f_2.a(this));
  }

  @Override
  @CallSuper
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    // Injection must precede super.onCreate so injected fields are already set for any base-class
    // setup that reads them.
    inject();
    super.onCreate(savedInstanceState);
  }
}
