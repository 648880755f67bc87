/*
 * Builds GoViewModel instances for Hilt's view model factory, each from a repository taken from
 * the injected provider.
 */
package com.sw.catchfr.ui.go;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import javax.inject.Inject;
import javax.inject.Provider;

public final class GoViewModel_AssistedFactory
        implements ViewModelAssistedFactory<GoViewModel> {
    private final Provider<GoRepository> repository;

    @Inject
    GoViewModel_AssistedFactory(Provider<GoRepository> repository) {
        this.repository = repository;
    }

    @NonNull
    @Override
    public GoViewModel create(@NonNull SavedStateHandle handle) {
        // The SavedStateHandle is not passed on, and each call fetches a repository from the
        // provider at that moment.
        return new GoViewModel(repository.get());
    }
}
