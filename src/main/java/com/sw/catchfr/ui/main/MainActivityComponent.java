package com.sw.catchfr.ui.main;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point in the activity component. The Hilt base class calls it to inject MainActivity.
 */
@OriginatingElement(
        topLevelClass = MainActivity.class
)
@InstallIn(ActivityComponent.class)
@GeneratedEntryPoint
public interface MainActivityComponent {
    /**
     * Injects the injectable members of {@code MainActivity}.
     */
    void inject(MainActivity mainActivity);
}
