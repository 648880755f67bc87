package com.sw.catchfr.ui.start;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.sw.catchfr.base.BaseCatchActivity;

/**
 * Base for StartActivity: inject() casts f_2.a(this) to StartActivity, so it throws
 * ClassCastException for any other subclass.
 */
public abstract class Hilt_StartActivity extends BaseCatchActivity
        implements h.l.h.c_2<Object> {
  /**
   * Volatile so threads that skip the lock still see a fully built manager.
   */
  private volatile h.l.f.g.c.a componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Lazily creates the component manager on first access.
   */
  protected final h.l.f.g.c.a componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // The second check stops two threads that both passed the first one from creating two
        // managers.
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
    ViewModelProvider.Factory factory1 = h.l.f.g.b.c_2.a(this);
    // When c_2.a returns null, the inherited default factory is used.
    if (factory1 != null) {
      return factory1;
    }
    return super.getDefaultViewModelProviderFactory();
  }

  protected void inject() {
    ((StartActivityComponent) generatedComponent()).inject((StartActivity) h.l.h.f_2.a(this));
  }

  @CallSuper
  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    // Injection comes before super.onCreate, so fields are set while BaseCatchActivity.onCreate
    // runs.
    inject();
    super.onCreate(savedInstanceState);
  }
}
