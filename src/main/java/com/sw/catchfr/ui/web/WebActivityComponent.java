package com.sw.catchfr.ui.web;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point in the activity component. The Hilt base class calls it to inject WebActivity.
 */
@OriginatingElement(
        topLevelClass = WebActivity.class
)
@InstallIn(ActivityComponent.class)
@GeneratedEntryPoint
public interface WebActivityComponent {
    /**
     * Injects the injectable members of {@code WebActivity}.
     */
    void inject(WebActivity webActivity);
}
