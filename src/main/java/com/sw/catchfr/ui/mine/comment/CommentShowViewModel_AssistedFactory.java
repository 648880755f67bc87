/*
 * Creates CommentShowViewModel instances when the Hilt ViewModel factory asks for one, building
 * each from a repository taken from the injected provider.
 */
package com.sw.catchfr.ui.mine.comment;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import javax.inject.Inject;
import javax.inject.Provider;

public final class CommentShowViewModel_AssistedFactory implements ViewModelAssistedFactory<CommentShowViewModel> {
    private final Provider<CommentRepository> repository;

    @Inject
    CommentShowViewModel_AssistedFactory(Provider<CommentRepository> repository) {
        this.repository = repository;
    }

    @NonNull
    @Override
    public CommentShowViewModel create(@NonNull SavedStateHandle handle) {
        // The SavedStateHandle is not used; each created view model gets whatever repository
        // repository.get() returns at this call.
        return new CommentShowViewModel(repository.get());
    }
}
