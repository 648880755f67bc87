/*
 * Base activity that connects CommentDetailActivity to Hilt. It lazily creates an
 * ActivityComponentManager, exposes that manager's component through generatedComponent, injects
 * the activity at the start of onCreate, and prefers Hilt's view-model factory when one exists.
 * Injection runs before super.onCreate so injected fields are already set when the parent class's
 * onCreate runs.
 */
package com.sw.catchfr.ui.home.goodsdatail;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.sw.catchfr.base.BaseCatchActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_CommentDetailActivity extends BaseCatchActivity implements GeneratedComponentManager<Object> {
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * This is generated in {@link #createComponentManager()}
   */
  protected final ActivityComponentManager componentManager() {
    // Double-checked locking: the volatile field lets later calls skip the lock, and the second
    // check inside the lock stops two threads from each creating a manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // A null result falls back to the parent class's default factory.
    ViewModelProvider.Factory factory = DefaultViewModelFactories.getActivityFactory(this);
    if (factory != null) {
      return factory;
    }
    return super.getDefaultViewModelProviderFactory();
  }

  /**
   * The unchecked cast assumes the concrete instance is a CommentDetailActivity; a different
   * subclass would fail when inject is called.
   */
  protected void inject() {
    ((CommentDetailComponent) generatedComponent()).inject((CommentDetailActivity) UnsafeCasts.unsafeCast(this));
  }

  @Override
  @CallSuper
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    inject();
    super.onCreate(savedInstanceState);
  }
}
