/*
 * Base for InviteWebFragment that hooks it into Hilt. The first onAttach wraps the host context
 * with this fragment and injects it through its component cast to InviteWebFragmentComponent;
 * getContext then returns that wrapper. onGetLayoutInflater wraps the inflater's context too, so
 * inflated views reach the fragment's component. onAttach(Activity) throws if the fragment is
 * reattached to another activity, and getDefaultViewModelProviderFactory prefers Hilt's factory.
 */
package com.sw.catchfr.ui.mine.invite;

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

public abstract class Hilt_InviteWebFragment extends BaseFragment implements GeneratedComponentManager<Object> {

    /**
     * Stays null until the first attach; a non-null value marks that injection already happened.
     */
    private ContextWrapper componentContext;
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();

    /**
     * The null check makes wrapping and injection happen once, however many times onAttach is
     * called.
     */
    private void initializeComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            inject();
        }
    }

    /**
     * Volatile field with a recheck inside the lock, so only one FragmentComponentManager is ever
     * stored even under concurrent first calls.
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
        // Gives callers the wrapped context, or null if the fragment has not yet been attached.
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // When Hilt returns null for this fragment, the superclass default factory is used
        // instead.
        ViewModelProvider.Factory factory = DefaultViewModelFactories.getFragmentFactory(this);
        if (factory != null) {
            return factory;
        }
        return super.getDefaultViewModelProviderFactory();
    }

    protected void inject() {
        ((InviteWebFragmentComponent) generatedComponent()).inject(((InviteWebFragment) UnsafeCasts.unsafeCast(this)));
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        // Called after super.onAttach so the host context is available to wrap.
        super.onAttach(context);
        initializeComponentContext();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Wrapping here makes views inflated by this fragment resolve their context through its
        // Hilt component.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);



        ContextWrapper wrappedActivity = componentContext;
        // Passes on the first attach (field null) or when the earlier wrapped context belongs to
        // the same activity; any other activity triggers an IllegalStateException from checkState.
        Preconditions.checkState(wrappedActivity == null || FragmentComponentManager.findActivity(wrappedActivity)==
                        activity, "onAttach called multiple times with different Context! " +
                        "Hilt Fragments should not be retained.");


        initializeComponentContext();
    }
}
