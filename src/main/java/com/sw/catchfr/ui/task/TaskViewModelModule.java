/*
 * Hilt module in the activity-retained component. It adds TaskViewModel_AssistedFactory to the
 * string-keyed map of ViewModel assisted factories.
 */
package com.sw.catchfr.ui.task;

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
@OriginatingElement(topLevelClass = TaskViewModel.class)
public interface TaskViewModelModule {
  @Binds
  @IntoMap
  @StringKey("com.sw.catchfr.ui.task.TaskViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bindTaskViewModelFactory(
      TaskViewModel_AssistedFactory factory);
}
