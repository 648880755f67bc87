/*
 * Base of GoFragment that ties it to a Hilt fragment component. On first attach it wraps the host
 * context, then injects GoFragment's members through GoFragmentComponent; getContext and the
 * layout inflater then use that wrapper. The component manager is created lazily under a lock, and
 * generatedComponent always goes through it. View models come from Hilt's fragment factory when
 * one exists.
 */
package com.sw.catchfr.ui.go;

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

public abstract class Hilt_GoFragment extends BaseFragment implements GeneratedComponentManager<Object> {
    /**
     * Null until the first attach; being non-null also marks that injection has already run.
     */
    private ContextWrapper componentContext;
    /**
     * volatile so the unlocked null check in componentManager sees a fully built manager.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();

    /**
     * Runs its body at most once per instance, so injection happens once and injected fields stay
     * null before the first attach.
     */
    private void initializeComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            inject();
        }
    }

    /**
     * Returns an instance of {@link FragmentComponentManager}.
     */
    protected final FragmentComponentManager componentManager() {
        // Double-checked locking: the lock is taken only while the manager is still missing, and
        // the second check stops two threads from both creating one.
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
     * Creates a new component manager {@link FragmentComponentManager}.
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
        // Returns the wrapper built on first attach, or null before that.
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Falls back to the superclass factory when Hilt supplies none.
        ViewModelProvider.Factory factory = DefaultViewModelFactories.getFragmentFactory(this);
        if (factory != null) {
            return factory;
        }
        return super.getDefaultViewModelProviderFactory();
    }

    /**
     * The cast to GoFragment holds only because the concrete object is a GoFragment subclass of
     * this class.
     */
    protected void inject() {
        ((GoFragmentComponent) generatedComponent()).inject(UnsafeCasts.<GoFragment>unsafeCast(this));
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        // In androidx Fragment, super.onAttach(Context) calls onAttach(Activity) when there is a
        // host activity, so initialization may already have happened, and the null check then
        // makes the next call a no-op.
        super.onAttach(context);
        initializeComponentContext();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // The inflater's context is wrapped so that views inflated by this fragment can reach the
        // fragment's component.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A second attach must come from the same activity, because the wrapper and injection from
        // the first attach are kept; otherwise this check fails with the given message.
        Preconditions.checkState(componentContext == null
                        || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! " +
                        "Hilt Fragments should not be retained.");
        initializeComponentContext();
    }
}
