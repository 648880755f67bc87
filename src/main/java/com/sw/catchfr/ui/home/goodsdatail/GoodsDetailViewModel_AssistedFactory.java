/*
 * Builds GoodsDetailViewModel instances for Hilt's view-model factory map, holding a repository
 * provider and resolving it once per created view model.
 */
package com.sw.catchfr.ui.home.goodsdatail;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import javax.inject.Inject;
import javax.inject.Provider;

public final class GoodsDetailViewModel_AssistedFactory implements ViewModelAssistedFactory<GoodsDetailViewModel> {
  private final Provider<GoodsDetailRepository> repository;

  @Inject
  GoodsDetailViewModel_AssistedFactory(Provider<GoodsDetailRepository> repository) {
    this.repository = repository;
  }

  @NonNull
  @Override
  public GoodsDetailViewModel create(@NonNull SavedStateHandle arg0) {
    return new GoodsDetailViewModel(repository.get());
  }
}
