package com.sw.catchfr.ui.home;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point in the fragment component. The Hilt base class calls it to inject HomeFragment.
 */
@OriginatingElement(
        topLevelClass = HomeFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface HomeFragmentComponent {
    /**
     * Injects the injectable members of {@code HomeFragment}.
     */
    void inject(HomeFragment homeFragment);
}
