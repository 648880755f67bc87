package com.sw.catchfr.ui.main;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point in the fragment component. The Hilt base class calls it to inject MainFragment.
 */
@OriginatingElement(
        topLevelClass = MainFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface MainFragmentComponent {
    /**
     * Injects the injectable members of {@code MainFragment}.
     */
    void inject(MainFragment mainFragment);
}
