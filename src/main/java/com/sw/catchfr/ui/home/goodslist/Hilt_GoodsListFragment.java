/*
 * Connects GoodsListFragment to Hilt's fragment component. Attaching builds a context wrapper and
 * then injects fields through the component, which componentManager creates lazily. Before the
 * first attach, getContext returns null, not the host context. Layout inflation and the default
 * view model factory also go through Hilt, and the base fragment's factory is used when Hilt
 * supplies none.
 */
package com.sw.catchfr.ui.home.goodslist;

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
 * Base class for GoodsListFragment. It wraps the host context with the fragment's Hilt component and
 * injects fields on the first attach.
 */
public abstract class Hilt_GoodsListFragment extends BaseFragment implements GeneratedComponentManager<Object> {

    /**
     * Stays null until the first attach and is never cleared, so once it is set,
     * initializeComponentContext returns early and injection does not repeat.
     */
    private ContextWrapper componentContext;
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();

    private void initializeComponentContext() {
        if (componentContext == null) {
            // This calls super.getContext() because the overridden getContext returns this field,
            // which has not been set yet.
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            inject();
        }
    }

    /**
     * This is double-checked locking on the volatile field: after the first creation no lock is
     * taken, and concurrent first calls still produce a single manager.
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

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory factory = DefaultViewModelFactories.getFragmentFactory(this);
        if (factory != null) {
            return factory;
        }
        return super.getDefaultViewModelProviderFactory();
    }

    /**
     * The cast requires this instance to be a GoodsListFragment.
     */
    protected void inject() {
        ((GoodsListFragmentComponent) generatedComponent()).inject(((GoodsListFragment) UnsafeCasts.unsafeCast(this)));
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Wraps the base inflater's context with this fragment, so inflated views resolve through
        // the component context.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrappedActivity = componentContext;
        // A second attach is accepted only when the existing wrapper leads back to the same
        // activity; otherwise checkState throws with this message.
        Preconditions.checkState(wrappedActivity == null || FragmentComponentManager.findActivity(wrappedActivity) == activity,
                "onAttach called multiple times with different Context! " +
                        "Hilt Fragments should not be retained.");
        initializeComponentContext();
    }
}
