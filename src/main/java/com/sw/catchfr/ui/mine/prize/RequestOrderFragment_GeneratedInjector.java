/*
 * Hilt entry point installed in FragmentComponent; Hilt_RequestOrderFragment.inject casts its
 * component to this interface to inject RequestOrderFragment's members.
 */
package com.sw.catchfr.ui.mine.prize;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = RequestOrderFragment.class)
@GeneratedEntryPoint
public interface RequestOrderFragment_GeneratedInjector {
  void injectRequestOrderFragment(RequestOrderFragment fragment);
}
