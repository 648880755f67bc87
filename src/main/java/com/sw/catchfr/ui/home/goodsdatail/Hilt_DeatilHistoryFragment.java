package com.sw.catchfr.ui.home.goodsdatail;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import com.sw.catchfr.core.base.view.fragment.BaseFragment;

public abstract class Hilt_DeatilHistoryFragment extends BaseFragment implements h.l.h.c_2<Object> {
  private ContextWrapper componentContext;

  private volatile h.l.f.g.c.f_2 componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * This runs only while componentContext is null. Both onAttach overloads call it, so inject
   * happens once per fragment instance.
   */
  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = h.l.f.g.c.f_2.a(super.getContext(), this);
      inject();
    }
  }

  /**
   * This is generated in {@link #createComponentManager()}
   */
  protected final h.l.f.g.c.f_2 componentManager() {
    // The volatile field and lock ensure the manager is created at most once across threads.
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
    // Returns the wrapper stored at attach, not the host's own context, and null before the first
    // onAttach.
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    ViewModelProvider.Factory factory = h.l.f.g.b.c_2.a(this);
    if (factory != null) {
      return factory;
    }
    return super.getDefaultViewModelProviderFactory();
  }

  protected void inject() {
    ((DeatilHistoryComponent) generatedComponent()).inject((DeatilHistoryFragment) h.l.h.f_2.a(this));
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflation uses a context built from the super inflater and this fragment, not the inflater's
    // original context.
    return LayoutInflater.from(h.l.f.g.c.f_2.a(inflater, this));
  }

  @Override
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedActivityContext = componentContext;
    // A second attach to a different activity fails here. A retained fragment would keep the first
    // wrapper and its injected state.
    h.l.h.e_2.b(wrappedActivityContext == null || h.l.f.g.c.f_2.a(wrappedActivityContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
  }
}
