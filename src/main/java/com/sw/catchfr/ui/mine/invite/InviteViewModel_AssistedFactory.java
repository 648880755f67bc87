/*
 * Creates InviteViewModel instances when the Hilt ViewModel factory requests one, taking a
 * repository from the injected provider for each.
 */
package com.sw.catchfr.ui.mine.invite;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import javax.inject.Inject;
import javax.inject.Provider;

public final class InviteViewModel_AssistedFactory implements ViewModelAssistedFactory<InviteViewModel> {
    private final Provider<InviteRepository> repository;

    @Inject
    InviteViewModel_AssistedFactory(Provider<InviteRepository> repository) {
        this.repository = repository;
    }

    @NonNull
    @Override
    public InviteViewModel create(@NonNull SavedStateHandle handle) {
        // The SavedStateHandle is ignored; each view model receives the repository returned by
        // this call to repository.get().
        return new InviteViewModel(repository.get());
    }
}
