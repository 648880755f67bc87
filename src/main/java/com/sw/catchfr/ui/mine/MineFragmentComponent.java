package com.sw.catchfr.ui.mine;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point in the fragment component. The Hilt base class calls it to inject MineFragment.
 */
@OriginatingElement(
        topLevelClass = MineFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface MineFragmentComponent {
    /**
     * Injects the injectable members of {@code MineFragment}.
     */
    void inject(MineFragment mineFragment);
}
