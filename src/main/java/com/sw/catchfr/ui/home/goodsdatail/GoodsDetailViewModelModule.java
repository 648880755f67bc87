/*
 * Hilt module in the activity-retained component that adds the GoodsDetailViewModel assisted
 * factory to a string-keyed map of view-model factories.
 */
package com.sw.catchfr.ui.home.goodsdatail;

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
@OriginatingElement(
    topLevelClass = GoodsDetailViewModel.class
)
@InstallIn(ActivityRetainedComponent.class)
public interface GoodsDetailViewModelModule {
  /**
   * The map key is the view model's fully qualified class name; if the class moves or is renamed
   * without this key changing, lookups by its name stop finding this factory.
   */
  @StringKey("com.sw.catchfr.ui.home.goodsdatail.GoodsDetailViewModel")
  @IntoMap
  @Binds
  ViewModelAssistedFactory<? extends ViewModel> bindFactory(
      GoodsDetailViewModel_AssistedFactory arg0);
}
