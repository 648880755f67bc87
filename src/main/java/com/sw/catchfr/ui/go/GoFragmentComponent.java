/*
 * Hilt entry point on the fragment component, through which Hilt_GoFragment.inject fills a
 * GoFragment's injected members once its component context exists.
 */
package com.sw.catchfr.ui.go;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = GoFragment.class)
@GeneratedEntryPoint
public interface GoFragmentComponent {
  /**
   * Injects members into {@link GoFragment}
   */
  void inject(GoFragment fragment);
}
