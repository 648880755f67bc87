/*
 * Hilt entry point for InviteActivity, installed in the activity component; Hilt_InviteActivity
 * casts its component to this interface and calls inject to fill the activity's injected members.
 */
package com.sw.catchfr.ui.mine.invite;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = InviteActivity.class
)
@InstallIn(ActivityComponent.class)
@GeneratedEntryPoint
public interface InviteActivityComponent {
    /**
     * Injects the injectable members of {@code InviteActivity}.
     */
    void inject(InviteActivity inviteActivity);
}
