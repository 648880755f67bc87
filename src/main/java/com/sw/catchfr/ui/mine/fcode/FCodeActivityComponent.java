/*
 * Hilt entry point for FCodeActivity in the activity component; Hilt_FCodeActivity casts its
 * component to this type and calls inject to populate the activity's injected members.
 */
package com.sw.catchfr.ui.mine.fcode;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = FCodeActivity.class)
@InstallIn(ActivityComponent.class)
@GeneratedEntryPoint
public interface FCodeActivityComponent {
    /**
     * Injects the injectable members of {@code FCodeActivity}.
     */
    void inject(FCodeActivity activity);
}
