package com.sw.catchfr.ui.mine.address;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.sw.catchfr.base.BaseCatchActivity;

/**
 * Base class for AddressActivity that injects its fields before the superclass onCreate runs.
 */
public abstract class Hilt_AddressActivity extends BaseCatchActivity implements h.l.h.c_2<Object> {
  private volatile h.l.f.g.c.a componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Lazily creates the component manager, guarded by double-checked locking.
   */
  protected final h.l.f.g.c.a componentManager() {
    // Volatile plus the second check under the lock means only one manager is ever created and
    // published.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates the component manager. This method can be overridden to return a different component
   * manager.
   */
  protected h.l.f.g.c.a createComponentManager() {
    return new h.l.f.g.c.a(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * Uses the injected view-model factory when there is one, else the default factory.
   */
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    ViewModelProvider.Factory factory = h.l.f.g.b.c_2.a(this);
    if (factory != null) {
      return factory;
    }
    return super.getDefaultViewModelProviderFactory();
  }

  @CallSuper
  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    // Injection comes before super.onCreate, so anything that call triggers already sees the
    // injected fields.
    inject();
    super.onCreate(savedInstanceState);
  }

  protected void inject() {
    ((AddressActivityComponent) generatedComponent()).inject((AddressActivity) h.l.h.f_2.a(this));
  }
}
