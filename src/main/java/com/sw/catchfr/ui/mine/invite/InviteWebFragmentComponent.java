/*
 * Hilt entry point for InviteWebFragment, installed in the fragment component;
 * Hilt_InviteWebFragment casts its component to this interface and calls inject on first attach.
 */
package com.sw.catchfr.ui.mine.invite;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = InviteWebFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface InviteWebFragmentComponent {
    /**
     * Injects the injectable members of {@code InviteWebFragment}.
     */
    void inject(InviteWebFragment inviteWebFragment);
}
