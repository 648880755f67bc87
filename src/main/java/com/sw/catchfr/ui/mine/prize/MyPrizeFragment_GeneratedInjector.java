/*
 * Hilt entry point in FragmentComponent; Hilt_MyPrizeFragment.inject casts its component to this
 * interface to inject MyPrizeFragment.
 */
package com.sw.catchfr.ui.mine.prize;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = MyPrizeFragment.class)
@GeneratedEntryPoint
public interface MyPrizeFragment_GeneratedInjector {
  void injectMyPrizeFragment(MyPrizeFragment fragment);
}
