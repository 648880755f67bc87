/*
 * Attaches LoginActivity to Hilt's activity component, which componentManager creates on first
 * use. onCreate runs injection before BaseCatchActivity's onCreate, so injected fields are already
 * set during it and in every later callback. The default view model factory comes from Hilt
 * whenever Hilt provides one.
 */
package com.sw.catchfr.ui.login;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.sw.catchfr.base.BaseCatchActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base class for LoginActivity. It keeps its Hilt activity component and injects fields before the base
 * activity's onCreate.
 */
public abstract class Hilt_LoginActivity extends BaseCatchActivity implements GeneratedComponentManager<Object> {
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();

    /**
     * Only the first call, or racing first calls, take the lock, and the second null check means
     * exactly one manager is created.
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

    /**
     * The cast assumes this object is a LoginActivity.
     */
    protected void inject() {
        ((LoginActivityComponent) generatedComponent()).inject(((LoginActivity) UnsafeCasts.unsafeCast(this)));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory factory = DefaultViewModelFactories.getActivityFactory(this);
        // When Hilt returns no factory, the activity's own default factory is used.
        if (factory != null)
            return factory;
        return super.getDefaultViewModelProviderFactory();
    }

    @Override
    @CallSuper
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Moving this below super.onCreate would leave injected fields null while the base
        // activity's onCreate runs.
        inject();
        super.onCreate(savedInstanceState);
    }
}
