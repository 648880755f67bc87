package com.sw.catchfr.ui.home.goodslist;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Creates GoodsViewModel instances for Hilt's view model factory. The SavedStateHandle is not used.
 */
public final class GoodsViewModel_AssistedFactory implements ViewModelAssistedFactory<GoodsViewModel> {
    private final Provider<GoodsListPresenter> presenter;

    @Inject
    GoodsViewModel_AssistedFactory(Provider<GoodsListPresenter> presenter) {
        this.presenter = presenter;
    }

    @NonNull
    @Override
    public GoodsViewModel create(@NonNull SavedStateHandle handle) {
        // A presenter is requested from the provider each time a view model is created.
        return new GoodsViewModel(presenter.get());
    }
}
