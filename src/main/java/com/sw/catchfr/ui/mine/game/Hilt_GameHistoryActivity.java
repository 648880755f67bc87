/*
 * Base for GameHistoryActivity that hooks it into Hilt. onCreate calls inject(), which obtains the
 * activity component from a lazily created ActivityComponentManager, casts it to
 * GameHistoryActivityComponent and injects the activity, all before BaseCatchActivity's onCreate.
 * getDefaultViewModelProviderFactory returns Hilt's factory when available, falling back to the
 * superclass default.
 */
package com.sw.catchfr.ui.mine.game;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.sw.catchfr.base.BaseCatchActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_GameHistoryActivity extends BaseCatchActivity implements GeneratedComponentManager<Object> {
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();

    /**
     * Lazily creates the manager under a lock; the volatile field plus the recheck inside the
     * synchronized block make concurrent first calls share a single instance.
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
        ((GameHistoryActivityComponent) generatedComponent()).inject(((GameHistoryActivity) UnsafeCasts.unsafeCast(this)));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // A null result means Hilt has no factory for this activity, so the superclass default is
        // used instead.
        ViewModelProvider.Factory factory = DefaultViewModelFactories.getActivityFactory(this);
        if (factory != null)
            return factory;
        return super.getDefaultViewModelProviderFactory();
    }


    @Override
    @CallSuper
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Injecting first guarantees injected fields are set before super.onCreate and anything it
        // triggers reads them.
        inject();
        super.onCreate(savedInstanceState);
    }
}
