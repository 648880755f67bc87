/*
 * Adds Hilt injection to a BaseCatchActivity subclass. onCreate injects through the
 * AddressActivityComponent taken from a lazily built ActivityComponentManager before the
 * superclass onCreate runs. Default view-model lookups use Hilt's activity factory when one is
 * available and fall back to the superclass factory otherwise.
 */
package com.sw.catchfr.ui.mine.address;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.sw.catchfr.base.BaseCatchActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_AddressActivity extends BaseCatchActivity implements GeneratedComponentManager<Object> {
  /**
   * volatile so the unlocked first check in componentManager sees a manager only once it is fully
   * constructed.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Lazily creates the component manager, guarded by double-checked locking.
   */
  protected final ActivityComponentManager componentManager() {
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
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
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
    ViewModelProvider.Factory factory = DefaultViewModelFactories.getActivityFactory(this);
    if (factory != null) {
      return factory;
    }
    return super.getDefaultViewModelProviderFactory();
  }

  @CallSuper
  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    // Injection comes before super.onCreate so injected fields are already set when the superclass
    // onCreate, and anything it triggers, reads them.
    inject();
    super.onCreate(savedInstanceState);
  }

  /**
   * The explicit cast to AddressActivity throws ClassCastException if this instance is of another
   * subclass.
   */
  protected void inject() {
    ((AddressActivityComponent) generatedComponent()).inject((AddressActivity) UnsafeCasts.unsafeCast(this));
  }
}
