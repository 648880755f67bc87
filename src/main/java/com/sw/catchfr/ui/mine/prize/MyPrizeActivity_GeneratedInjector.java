/*
 * Hilt entry point in ActivityComponent; Hilt_MyPrizeActivity.inject casts its component to this
 * interface to inject MyPrizeActivity's members.
 */
package com.sw.catchfr.ui.mine.prize;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(topLevelClass = MyPrizeActivity.class)
@GeneratedEntryPoint
public interface MyPrizeActivity_GeneratedInjector {
  void injectMyPrizeActivity(MyPrizeActivity activity);
}
