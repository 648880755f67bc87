/*
 * Hilt entry point installed in ActivityComponent; Hilt_OrderDetailActivity.inject casts its
 * component to this interface and calls injectOrderDetailActivity to fill the activity's injected
 * members.
 */
package com.sw.catchfr.ui.mine.order;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(topLevelClass = OrderDetailActivity.class)
@GeneratedEntryPoint
public interface OrderDetailActivity_GeneratedInjector {
  void injectOrderDetailActivity(OrderDetailActivity activity);
}
