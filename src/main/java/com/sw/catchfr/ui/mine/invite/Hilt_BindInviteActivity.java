/*
 * Base for BindInviteActivity that wires it to Hilt. onCreate runs inject() first, which gets the
 * activity component from a lazily built ActivityComponentManager, casts it to
 * BindInviteActivityComponent and injects the activity, then calls BaseCatchActivity's onCreate.
 * getDefaultViewModelProviderFactory prefers Hilt's factory so assisted-factory view models can be
 * created.
 */
package com.sw.catchfr.ui.mine.invite;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.sw.catchfr.base.BaseCatchActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_BindInviteActivity extends BaseCatchActivity implements GeneratedComponentManager<Object> {

    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();

    /**
     * Volatile read then a recheck under componentManagerLock: whichever thread enters the lock
     * first creates the manager, and later callers reuse it.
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

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }


    protected void inject() {
        ((BindInviteActivityComponent) generatedComponent()).inject(((BindInviteActivity) UnsafeCasts.unsafeCast(this)));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Falls back to the superclass factory only when Hilt returns null for this activity.
        ViewModelProvider.Factory factory = DefaultViewModelFactories.getActivityFactory(this);
        if (factory != null)
            return factory;
        return super.getDefaultViewModelProviderFactory();
    }


    @Override
    @CallSuper
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Injection before super.onCreate means injected members are ready for the base class's
        // onCreate.
        inject();
        super.onCreate(savedInstanceState);
    }

}
