/*
 * Activity-component entry point. Hilt_TaskActivity casts its generated component to this type to
 * inject a TaskActivity.
 */
package com.sw.catchfr.ui.task;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(topLevelClass = TaskActivity.class)
@GeneratedEntryPoint
public interface TaskActivityComponent {
    void inject(TaskActivity v);
}
