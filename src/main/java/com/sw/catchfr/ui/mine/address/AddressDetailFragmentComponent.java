/*
 * Declares the Hilt entry point in the fragment component whose inject method sets the injected
 * members of an AddressDetailFragment instance.
 */
package com.sw.catchfr.ui.mine.address;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = AddressDetailFragment.class
)
public interface AddressDetailFragmentComponent {
  void inject(AddressDetailFragment addressDetailFragment);
}
