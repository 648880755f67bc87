package com.sw.catchfr.ui.go.room;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point in the activity component. The Hilt base class calls it to inject RoomActivity.
 */
@OriginatingElement(
        topLevelClass = RoomActivity.class
)
@InstallIn(ActivityComponent.class)
@GeneratedEntryPoint
public interface RoomActivityComponent {
    /**
     * Injects the injectable members of {@code RoomActivity}.
     */
    void inject(RoomActivity roomActivity);
}
