/*
 * Base for CommentGoodsActivity that ties it to Hilt. onCreate first calls inject(), which asks
 * the lazily created ActivityComponentManager for the activity component, casts it to
 * CommentGoodsActivityComponent and injects the activity; only then does BaseCatchActivity's
 * onCreate run. getDefaultViewModelProviderFactory prefers Hilt's factory so view models
 * registered through assisted factories can be built.
 */
package com.sw.catchfr.ui.mine.comment;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.sw.catchfr.base.BaseCatchActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_CommentGoodsActivity extends BaseCatchActivity implements GeneratedComponentManager<Object> {
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();

    /**
     * Double-checked lock: the volatile field and the second null test under componentManagerLock
     * mean concurrent callers end up with one manager, created once.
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
        ((CommentGoodsActivityComponent) generatedComponent()).inject(((CommentGoodsActivity) UnsafeCasts.unsafeCast(this)));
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
        // Injection runs before super.onCreate so injected fields are already set when the base
        // class's onCreate and later lifecycle code use them.
        inject();
        super.onCreate(savedInstanceState);
    }
}
