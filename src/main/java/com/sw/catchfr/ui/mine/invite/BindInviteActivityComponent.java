/*
 * Hilt entry point for BindInviteActivity, installed in the activity component;
 * Hilt_BindInviteActivity casts its component to this type and calls inject to populate the
 * activity's injected members.
 */
package com.sw.catchfr.ui.mine.invite;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = BindInviteActivity.class
)
@InstallIn(ActivityComponent.class)
@GeneratedEntryPoint
public interface BindInviteActivityComponent {
    /**
     * Injects the injectable members of {@code BindInviteActivity}.
     */
    void inject(BindInviteActivity bindInviteActivity);
}
