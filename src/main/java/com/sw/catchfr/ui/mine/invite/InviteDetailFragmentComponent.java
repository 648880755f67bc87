/*
 * Hilt entry point for InviteDetailFragment, installed in the fragment component;
 * Hilt_InviteDetailFragment casts its component to this interface and calls inject when the
 * fragment is first attached.
 */
package com.sw.catchfr.ui.mine.invite;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = InviteDetailFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface InviteDetailFragmentComponent {
    /**
     * Injects the injectable members of {@code InviteDetailFragment}.
     */
    void inject(InviteDetailFragment inviteDetailFragment);
}
