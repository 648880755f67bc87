package com.sw.catchfr.ui.task;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import com.sw.catchfr.core.base.view.fragment.BaseFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for TaskFragment. inject() casts unsafeCast(this) to TaskFragment and throws ClassCastException
 * for any other subclass.
 */
public abstract class Hilt_TaskFragment extends BaseFragment
        implements GeneratedComponentManager<Object> {
  // Holds the fragment's component manager
  private volatile FragmentComponentManager componentManager;

  // Holds the component context
  private ContextWrapper componentContext;
  private final Object componentManagerLock = new Object();

  /**
   * Lazily creates the component manager on first access.
   */
  protected final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          // This runs at most once per instance, under the lock. An override of
          // createComponentManager that calls componentManager() recurses without end.
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  /**
   * Returns the generated component, which is used to resolve dependencies.
   */
  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * Both onAttach overloads call this. The null check makes inject() run once per instance, and
   * componentContext is never reset after that.
   */
  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext =  FragmentComponentManager.createContextWrapper(super.getContext(), this);
      inject();
    }
  }

  @Override
  public Context getContext() {
    // This is null until the first onAttach; it does not fall back to the host context.
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    ViewModelProvider.Factory factory1 = DefaultViewModelFactories.getFragmentFactory(this);
    // When getFragmentFactory returns null, the inherited default factory is used.
    if (factory1 != null) {
      return factory1;
    }
    return super.getDefaultViewModelProviderFactory();
  }

  protected void inject() {
    ((TaskFragmentComponent) generatedComponent()).inject((TaskFragment) UnsafeCasts.unsafeCast(this));
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    // Views inflated through this fragment get the context from createContextWrapper, not the plain host
    // inflater's context.
    return LayoutInflater.from(
        FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // This is read before initializeComponentContext, so the check compares against the context
    // kept from an earlier attach.
    ContextWrapper wrappedContext = componentContext;
    // The check passes on first attach or when the kept context maps back to this same activity.
    // Fields injected for an earlier activity are never redone.
    Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
  }
}
