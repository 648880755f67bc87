/*
 * Entry point installed in the activity component. Hilt_SettingActivity casts its generated
 * component to this type to inject a SettingActivity.
 */
package com.sw.catchfr.ui.mine.setting;

import dagger.hilt.InstallIn;
import dagger.hilt.internal.GeneratedEntryPoint;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;

@InstallIn(ActivityComponent.class)
@OriginatingElement(topLevelClass = SettingActivity.class)
@GeneratedEntryPoint
public interface SettingActivityComponent {
    void inject(SettingActivity activity);
}
