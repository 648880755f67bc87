package com.sw.catchfr.ui.mine.order;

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
 * The ViewModel map module definition for {@link OrderDetailViewModel}.
 */
@Module
@InstallIn(ActivityRetainedComponent.class)
@OriginatingElement(topLevelClass = OrderDetailViewModel.class)
public interface OrderDetailViewModelModule {
  /**
   * Binds the assisted factory of {@link OrderDetailViewModel} into the ViewModel factory map.
   */
  @Binds
  @IntoMap
  @StringKey("com.sw.catchfr.ui.mine.order.OrderDetailViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bindViewModelFactory(
      OrderDetailViewModel_AssistedFactory factory);
}
