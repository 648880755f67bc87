/*
 * Declares a Hilt entry point in the activity component; its inject method fills the injected
 * fields of a GoodsDetailActivity.
 */
package com.sw.catchfr.ui.home.goodsdatail;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = GoodsDetailActivity.class
)
@GeneratedEntryPoint
public interface GoodsDetailComponent {
  void inject(GoodsDetailActivity activity);
}
