/*
 * Declares the entry point, installed in the fragment component, through which
 * DetailHistoryFragment's Hilt base class injects it. Inject runs only from the first attach.
 */
package com.sw.catchfr.ui.home.goodsdatail;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = DetailHistoryFragment.class
)
@GeneratedEntryPoint
public interface DetailHistoryComponent {
  /**
   * Called once per fragment instance, on its first attach.
   */
  void inject(DetailHistoryFragment fragment);
}
