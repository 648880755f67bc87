package com.sw.catchfr.ui.home;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Creates HomeViewModel instances for Hilt's view model factory. The SavedStateHandle is not used.
 */
public final class HomeViewModel_AssistedFactory implements ViewModelAssistedFactory<HomeViewModel> {
    private final Provider<HomePresenter> presenter;

    @Inject
    HomeViewModel_AssistedFactory(Provider<HomePresenter> presenter) {
        this.presenter = presenter;
    }

    @NonNull
    @Override
    public HomeViewModel create(@NonNull SavedStateHandle handle) {
        // A presenter is requested from the provider each time a view model is created.
        return new HomeViewModel(presenter.get());
    }
}
