/*
 * Activity-component entry point. Hilt_StartActivity.inject() calls it to fill a StartActivity's
 * injected fields.
 */
package com.sw.catchfr.ui.start;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(topLevelClass = StartActivity.class)
@GeneratedEntryPoint
public interface StartActivityComponent {
    void inject(StartActivity v);
}
