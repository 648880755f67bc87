/*
 * Builds a RoomViewModel around a RoomRepository whenever Hilt's view model factory asks for one.
 */
package com.sw.catchfr.ui.go.room;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Creates RoomViewModel instances for Hilt's view model factory. The SavedStateHandle is not used.
 */
public final class RoomViewModel_AssistedFactory implements ViewModelAssistedFactory<RoomViewModel> {
    private final Provider<RoomRepository> repository;

    @Inject
    RoomViewModel_AssistedFactory(Provider<RoomRepository> repository) {
        this.repository = repository;
    }

    @NonNull
    @Override
    public RoomViewModel create(@NonNull SavedStateHandle handle) {
        // Each call takes the repository from its provider again, so whether instances are shared
        // depends on that binding's scope.
        return new RoomViewModel(repository.get());
    }
}
