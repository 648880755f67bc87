/*
 * Fragment-component entry point. Hilt_RankFragment casts its generated component to this type to
 * inject the RankFragment's fields.
 */
package com.sw.catchfr.ui.rank;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;

import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = RankFragment.class)
@GeneratedEntryPoint
public interface RankFragmentComponent {
    void inject(RankFragment v);
}
