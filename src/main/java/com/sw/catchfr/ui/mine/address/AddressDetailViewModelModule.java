/*
 * Registers the AddressDetailViewModel assisted factory in the activity-retained component's map
 * of view-model factories, keyed by the view model's fully qualified class name.
 */
package com.sw.catchfr.ui.mine.address;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@Module
@InstallIn(ActivityRetainedComponent.class)
@OriginatingElement(
    topLevelClass = AddressDetailViewModel.class
)
public interface AddressDetailViewModelModule {
  @Binds
  @IntoMap
  @StringKey("com.sw.catchfr.ui.mine.address.AddressDetailViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bindFactory(
      AddressDetailViewModel_AssistedFactory factory);
}
