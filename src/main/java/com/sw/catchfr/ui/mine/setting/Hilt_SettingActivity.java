package com.sw.catchfr.ui.mine.setting;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.sw.catchfr.base.BaseCatchActivity;

import h.l.h.c_2;
import h.l.h.f_2;

/**
 * Base for SettingActivity: inject() casts f_2.a(this) to SettingActivity, so it throws
 * ClassCastException for any other subclass.
 */
public abstract class Hilt_SettingActivity extends BaseCatchActivity
        implements c_2<Object> {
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

  /**
   * This runs at most once per instance, under the lock. An override that calls componentManager()
   * recurses without end.
   */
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
    ((SettingActivityComponent) generatedComponent()).inject((SettingActivity) f_2.a(this));
  }

  @CallSuper
  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    // Injection comes before super.onCreate, so injected fields are already set while
    // BaseCatchActivity.onCreate runs.
    inject();
    super.onCreate(savedInstanceState);
  }
}
