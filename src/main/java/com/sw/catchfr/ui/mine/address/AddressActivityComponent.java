/*
 * Declares the Hilt entry point in the activity component whose inject method sets the injected
 * members of an AddressActivity instance.
 */
package com.sw.catchfr.ui.mine.address;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = AddressActivity.class
)
public interface AddressActivityComponent {
  void inject(AddressActivity addressActivity);
}
