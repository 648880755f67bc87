/*
 * Fragment-component entry point. Hilt_TaskFragment casts its generated component to this type to
 * inject a TaskFragment's fields.
 */
package com.sw.catchfr.ui.task;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = TaskFragment.class)
@GeneratedEntryPoint
public interface TaskFragmentComponent {
    void inject(TaskFragment v);
}
