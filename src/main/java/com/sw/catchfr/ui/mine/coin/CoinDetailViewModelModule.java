/*
 * Registers the CoinDetailViewModel assisted factory in the activity-retained component's map of
 * view-model factories, keyed by the view model's fully qualified class name.
 */
package com.sw.catchfr.ui.mine.coin;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Module;

import dagger.Binds;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@Module
@InstallIn(ActivityRetainedComponent.class)
@OriginatingElement(
    topLevelClass = CoinDetailViewModel.class
)
public interface CoinDetailViewModelModule {
  @Binds
  @IntoMap
  @StringKey("com.sw.catchfr.ui.mine.coin.CoinDetailViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bindFactory(
      CoinDetailViewModel_AssistedFactory factory);
}
