package com.sw.catchfr.ui.go.game;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point in the activity component. The Hilt base class calls it to inject GameActivity.
 */
@OriginatingElement(
        topLevelClass = GameActivity.class
)
@InstallIn(ActivityComponent.class)
@GeneratedEntryPoint
public interface GameActivityComponent {
    /**
     * Injects the injectable members of {@code GameActivity}.
     */
    void inject(GameActivity gameActivity);
}
