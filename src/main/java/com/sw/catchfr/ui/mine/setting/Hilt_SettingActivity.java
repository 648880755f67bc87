/*
 * Gives SettingActivity its Hilt component and runs field injection. A component manager, built
 * once per instance, supplies the generated component. inject() passes the activity to that
 * component's entry point before the base onCreate runs. Default ViewModel factory lookups go
 * first to Hilt's activity factory and then to the inherited one.
 */
package com.sw.catchfr.ui.mine.setting;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.sw.catchfr.base.BaseCatchActivity;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

/**
 * Base for SettingActivity: inject() casts unsafeCast(this) to SettingActivity, so it throws
 * ClassCastException for any other subclass.
 */
public abstract class Hilt_SettingActivity extends BaseCatchActivity
        implements GeneratedComponentManager<Object> {
  /**
   * Volatile so that the unlocked null check in componentManager() sees a manager that another
   * thread has fully published.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Lazily creates the component manager on first access.
   */
  protected final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      // The second null test inside the lock stops two threads that both passed the first test
      // from each building a manager.
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * An overridable hook that componentManager() calls at most once for each activity instance.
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
    ((SettingActivityComponent) generatedComponent()).inject((SettingActivity) UnsafeCasts.unsafeCast(this));
  }

  @CallSuper
  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    // Injection comes before super.onCreate, so the injected fields are already set when the base
    // class's onCreate code runs.
    inject();
    super.onCreate(savedInstanceState);
  }
}
