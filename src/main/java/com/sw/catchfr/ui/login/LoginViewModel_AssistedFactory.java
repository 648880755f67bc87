/*
 * Turns a LoginRepository provider into LoginViewModel instances on request.
 */
package com.sw.catchfr.ui.login;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Creates LoginViewModel instances for Hilt's view model factory. The SavedStateHandle is not used.
 */
public final class LoginViewModel_AssistedFactory implements ViewModelAssistedFactory<LoginViewModel> {
    private final Provider<LoginRepository> repository;

    @Inject
    LoginViewModel_AssistedFactory(Provider<LoginRepository> repository) {
        this.repository = repository;
    }

    @NonNull
    @Override
    public LoginViewModel create(@NonNull SavedStateHandle handle) {
        // Each create asks the provider again, so whether view models share a repository depends
        // on how that binding is scoped.
        return new LoginViewModel(repository.get());
    }
}
