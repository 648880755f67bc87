/*
 * Lazily builds one ActivityComponentManager per activity and uses its component to inject
 * OrderDetailActivity in onCreate, before the superclass onCreate runs. generatedComponent
 * delegates to that manager. inject casts the component to OrderDetailActivity_GeneratedInjector
 * and passes this instance to it. ViewModels come from Hilt's activity factory when it returns
 * one, otherwise from the inherited default.
 */
package com.sw.catchfr.ui.mine.order;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.sw.catchfr.base.BaseCatchActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_OrderDetailActivity extends BaseCatchActivity
    implements GeneratedComponentManager<Object> {
  /**
   * Set at most once, under componentManagerLock; volatile so a thread that sees it non-null
   * without the lock also sees a fully built manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  protected final ActivityComponentManager componentManager() {
    // Double-checked: the outer test skips locking once the manager exists, and the inner test
    // stops two racing threads from each creating one.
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
   * Overridable hook, reached only through componentManager, so it runs once per instance while
   * the lock is held.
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
    // Falls back to the default factory when no injected one is available.
    ViewModelProvider.Factory factory = DefaultViewModelFactories.getActivityFactory(this);
    if (factory != null) {
      return factory;
    }
    return super.getDefaultViewModelProviderFactory();
  }

  protected void inject() {
    ((OrderDetailActivity_GeneratedInjector) generatedComponent()).injectOrderDetailActivity((OrderDetailActivity) UnsafeCasts.unsafeCast(this));
  }

  @CallSuper
  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    // Injection comes first so fields are already filled when the base onCreate, and anything it
    // triggers, reads them.
    inject();
    super.onCreate(savedInstanceState);
  }
}
