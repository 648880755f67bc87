package com.sw.catchfr.ui.mine.prize;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import com.sw.catchfr.core.base.view.fragment.BaseFragment;

/**
 * Base for RequestOrderFragment. Injection happens on the first attach, not in onCreate.
 */
public abstract class Hilt_RequestOrderFragment extends BaseFragment
    implements h.l.h.c_2<Object> {
  private ContextWrapper componentContext;

  private volatile h.l.f.g.c.f_2 componentManager;

  private final Object componentManagerLock = new Object();

  private void initializeComponentContext() {
    // The null check makes this body run once per instance, so inject() runs only on the first
    // attach, whichever onAttach overload comes first.
    if (componentContext == null) {
      componentContext = h.l.f.g.c.f_2.a(super.getContext(), this);
      inject();
    }
  }

  protected final h.l.f.g.c.f_2 componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected h.l.f.g.c.f_2 createComponentManager() {
    return new h.l.f.g.c.f_2(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Returns null until the first onAttach, even if the superclass already has a context.
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Falls back to the default factory when no injected one is available.
    ViewModelProvider.Factory factory = h.l.f.g.b.c_2.a(this);
    if (factory != null) {
      return factory;
    }
    return super.getDefaultViewModelProviderFactory();
  }

  protected void inject() {
    ((RequestOrderFragment_GeneratedInjector) generatedComponent()).injectRequestOrderFragment((RequestOrderFragment) h.l.h.f_2.a(this));
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);

    initializeComponentContext();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views are inflated from the context built by h.l.f.g.c.f_2.a with this fragment, not from
    // the superclass inflater's context.
    return LayoutInflater.from(h.l.f.g.c.f_2.a(inflater, this));
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Read before initializeComponentContext, so on the first attach it is still null and the
    // condition holds.
    ContextWrapper wrappedContext = componentContext;
    // The condition fails only when a stored context maps to a different activity, that is, a
    // re-attach elsewhere.
    h.l.h.e_2.b(wrappedContext == null
        || h.l.f.g.c.f_2.a(wrappedContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

    initializeComponentContext();
  }
}
