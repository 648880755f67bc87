/*
 * Supplies MineViewModel to Hilt's view model factory: create pulls a MineRepository from the
 * injected provider and passes it to the constructor.
 */
package com.sw.catchfr.ui.mine;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Creates MineViewModel instances for Hilt's view model factory. The SavedStateHandle is not used.
 */
public final class MineViewModel_AssistedFactory implements ViewModelAssistedFactory<MineViewModel> {
    /**
     * Read only in create, so no repository is fetched until a view model is made.
     */
    private final Provider<MineRepository> repository;

    @Inject
    MineViewModel_AssistedFactory(Provider<MineRepository> repository) {
        this.repository = repository;
    }

    @NonNull
    @Override
    public MineViewModel create(@NonNull SavedStateHandle handle) {
        return new MineViewModel(repository.get());
    }
}
