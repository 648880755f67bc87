/*
 * Supplies MainViewModel to Hilt's view model factory: create pulls a MainRepository from the
 * injected provider and passes it to the constructor.
 */
package com.sw.catchfr.ui.main;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Creates MainViewModel instances for Hilt's view model factory. The SavedStateHandle is not used.
 */
public final class MainViewModel_AssistedFactory implements ViewModelAssistedFactory<MainViewModel> {
    /**
     * Read only in create, so no repository is fetched until a view model is made.
     */
    private final Provider<MainRepository> repository;

    @Inject
    MainViewModel_AssistedFactory(Provider<MainRepository> repository) {
        this.repository = repository;
    }

    @NonNull
    @Override
    public MainViewModel create(@NonNull SavedStateHandle handle) {
        return new MainViewModel(repository.get());
    }
}
