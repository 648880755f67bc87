package com.sw.catchfr.ui.mine.prize;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

/**
 * The ViewModel map module definition for {@link PrizeViewModel}.
 */
@Module
@InstallIn(ActivityRetainedComponent.class)
@OriginatingElement(topLevelClass = PrizeViewModel.class)
public interface PrizeViewModelModule {
  /**
   * Binds the assisted factory of {@link PrizeViewModel} into the ViewModel factory map.
   */
  @Binds
  @IntoMap
  @StringKey("com.sw.catchfr.ui.mine.prize.PrizeViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bindViewModelFactory(
      PrizeViewModel_AssistedFactory factory);
}
