/*
 * Adds Hilt injection to a BaseFragment subclass. On the first attach it wraps the host context
 * and then injects the fragment through the AddAddressFragmentComponent taken from a lazily built
 * FragmentComponentManager. getContext returns that wrapped context, layout inflation goes through
 * a wrapped inflater, and view models come from Hilt's fragment factory when one exists. Attach
 * must happen before getContext or injection are relied on.
 */
package com.sw.catchfr.ui.mine.address;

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

public abstract class Hilt_AddAddressFragment extends BaseFragment implements GeneratedComponentManager<Object> {
  /**
   * Null until the first attach; it also marks that injection has already run, so later attaches
   * skip both steps.
   */
  private ContextWrapper componentContext;

  /**
   * volatile so the unlocked first null check in componentManager sees only a fully built manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Both onAttach overloads call this; whichever runs first wraps and injects, and the null check
   * makes the second call a no-op.
   */
  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      inject();
    }
  }

  /**
   * Lazily creates the component manager, guarded by double-checked locking.
   */
  protected final FragmentComponentManager componentManager() {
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
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Returns null before the first attach, because the field is only set in
    // initializeComponentContext.
    return componentContext;
  }

  /**
   * Uses the injected view-model factory when there is one, else the default factory.
   */
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    ViewModelProvider.Factory factory = DefaultViewModelFactories.getFragmentFactory(this);
    if (factory != null) {
      return factory;
    }
    return super.getDefaultViewModelProviderFactory();
  }

  /**
   * The explicit cast to AddAddressFragment throws ClassCastException if this instance is a
   * different subclass.
   */
  protected void inject() {
    ((AddAddressFragmentComponent) generatedComponent()).inject((AddAddressFragment) UnsafeCasts.unsafeCast(this));
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // super.onAttach runs first so the superclass context exists before it is wrapped.
    initializeComponentContext();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater is rebuilt from the context that createContextWrapper returns, so views inflated by this
    // fragment use that context.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Example: attached to activity A, then later to activity B, componentContext still wraps A,
    // so findActivity returns A and checkState throws IllegalStateException.
    ContextWrapper wrappedContext = componentContext;
    Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
  }
}
