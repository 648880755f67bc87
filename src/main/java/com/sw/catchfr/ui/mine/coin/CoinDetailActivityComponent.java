/*
 * Declares the Hilt entry point in the activity component whose inject method sets the injected
 * members of a CoinDetailActivity instance.
 */
package com.sw.catchfr.ui.mine.coin;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = CoinDetailActivity.class
)
public interface CoinDetailActivityComponent {
  void inject(CoinDetailActivity coinDetailActivity);
}
