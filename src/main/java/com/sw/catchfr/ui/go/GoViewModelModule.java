/*
 * Registers GoViewModel_AssistedFactory in the activity-retained component's string-keyed map of
 * ViewModel assisted factories, so a Hilt view model factory can find it when GoViewModel is
 * requested.
 */
package com.sw.catchfr.ui.go;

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
@OriginatingElement(topLevelClass = GoViewModel.class)
public interface GoViewModelModule {
  /**
   * The string key must stay equal to GoViewModel's fully qualified class name, because the map
   * entry is looked up by that name.
   */
  @Binds
  @IntoMap
  @StringKey("com.sw.catchfr.ui.go.GoViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bindAssistedFactory(
      GoViewModel_AssistedFactory factory);
}
