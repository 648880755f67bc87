/*
 * Gives TaskActivity its Hilt component. A component manager is created lazily, once per instance,
 * and supplies the generated component. onCreate uses it, through TaskActivityComponent, to inject
 * the activity before the base onCreate runs. The default ViewModel factory is Hilt's activity
 * factory when present, otherwise the inherited one.
 */
package com.sw.catchfr.ui.task;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.sw.catchfr.base.BaseCatchActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for TaskActivity: inject() casts unsafeCast(this) to TaskActivity, so it throws
 * ClassCastException for any other subclass.
 */
public abstract class Hilt_TaskActivity extends BaseCatchActivity
        implements GeneratedComponentManager<Object> {
  /**
   * Volatile, so the unlocked read in componentManager() sees a fully constructed manager once
   * another thread has set it.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Lazily creates the component manager on first access.
   */
  protected final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      // The check repeated under the lock keeps two threads that race past the first check from
      // each creating a manager.
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * A hook for supplying the manager. It is called at most once per instance through
   * componentManager().
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    ViewModelProvider.Factory factory1 = DefaultViewModelFactories.getActivityFactory(this);
    // When getActivityFactory returns null, the inherited default factory is used.
    if (factory1 != null) {
      return factory1;
    }
    return super.getDefaultViewModelProviderFactory();
  }

  protected void inject() {
    ((TaskActivityComponent) generatedComponent()).inject((TaskActivity) UnsafeCasts.unsafeCast(this));
  }

  @CallSuper
  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    // Injection must run before super.onCreate so that injected fields are ready for whatever the
    // base class does during creation.
    inject();
    super.onCreate(savedInstanceState);
  }
}
