/*
 * Hilt entry point for GameHistoryActivity, installed in the activity component;
 * Hilt_GameHistoryActivity casts its component to this interface and calls inject to fill the
 * activity's injected members.
 */
package com.sw.catchfr.ui.mine.game;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = GameHistoryActivity.class)
@InstallIn(ActivityComponent.class)
@GeneratedEntryPoint
public interface GameHistoryActivityComponent {
    /**
     * Injects the injectable members of {@code GameHistoryActivity}.
     */
    void inject(GameHistoryActivity activity);
}
