/*
 * Builds a GameViewModel around a GameRepository whenever Hilt's view model factory asks for one.
 */
package com.sw.catchfr.ui.go.game;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Creates GameViewModel instances for Hilt's view model factory. The SavedStateHandle is not used.
 */
public final class GameViewModel_AssistedFactory implements ViewModelAssistedFactory<GameViewModel> {
    private final Provider<GameRepository> repository;

    @Inject
    GameViewModel_AssistedFactory(Provider<GameRepository> repository) {
        this.repository = repository;
    }

    @NonNull
    @Override
    public GameViewModel create(@NonNull SavedStateHandle handle) {
        // The repository is fetched from its provider on each call, so whether view models share
        // one depends on that binding's scope.
        return new GameViewModel(repository.get());
    }
}
