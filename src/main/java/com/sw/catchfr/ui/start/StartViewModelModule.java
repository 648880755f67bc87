/*
 * Hilt module in the activity-retained component. It binds StartViewModel_AssistedFactory into a
 * map of ViewModel assisted factories keyed by string.
 */
package com.sw.catchfr.ui.start;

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
@OriginatingElement(topLevelClass = StartViewModel.class)
public interface StartViewModelModule {
  @Binds
  @IntoMap
  @StringKey("com.sw.catchfr.ui.start.StartViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bindStartViewModelFactory(
      StartViewModel_AssistedFactory factory);
}
