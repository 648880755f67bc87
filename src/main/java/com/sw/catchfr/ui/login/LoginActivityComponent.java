package com.sw.catchfr.ui.login;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point in the activity component. The Hilt base class calls it to inject LoginActivity.
 */
@OriginatingElement(
        topLevelClass = LoginActivity.class
)
@InstallIn(ActivityComponent.class)
@GeneratedEntryPoint
public interface LoginActivityComponent {
    /**
     * Injects the injectable members of {@code LoginActivity}.
     */
    void inject(LoginActivity loginActivity);
}
