package com.sw.catchfr.ui.home.goodslist;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point in the fragment component. The Hilt base class calls it to inject GoodsListFragment.
 */
@OriginatingElement(
        topLevelClass = GoodsListFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface GoodsListFragmentComponent {
    /**
     * Injects the injectable members of {@code GoodsListFragment}.
     */
    void inject(GoodsListFragment goodsListFragment);
}
