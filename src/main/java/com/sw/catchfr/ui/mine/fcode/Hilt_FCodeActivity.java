/*
 * Base for FCodeActivity that connects it to Hilt. In onCreate, inject() fetches the activity
 * component through a lazily built ActivityComponentManager, casts it to FCodeActivityComponent
 * and injects the activity before BaseCatchActivity's onCreate runs. The default ViewModel factory
 * is Hilt's when one is returned, so view models bound through Hilt's assisted factories can be
 * created here.
 */
package com.sw.catchfr.ui.mine.fcode;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.sw.catchfr.base.BaseCatchActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_FCodeActivity extends BaseCatchActivity implements GeneratedComponentManager<Object> {
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();

    /**
     * The manager is built at most once: the unlocked null check is the fast path, and the recheck
     * inside the lock stops two threads from both creating one.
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
        ((FCodeActivityComponent) generatedComponent()).inject(((FCodeActivity) UnsafeCasts.unsafeCast(this)));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory factory = DefaultViewModelFactories.getActivityFactory(this);
        if (factory != null)
            return factory;
        return super.getDefaultViewModelProviderFactory();
    }


    @Override
    @CallSuper
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Must precede super.onCreate, otherwise the base class and later callbacks could see
        // injected fields still null.
        inject();
        super.onCreate(savedInstanceState);
    }
}
