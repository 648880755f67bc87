package com.sw.catchfr.ui.login;

import javax.inject.Provider;

/**
 * Makes LoginViewModel_AssistedFactory objects for ApplicationComponentImpl, whose package cannot reach the
 * package-private constructor.
 */
public final class LoginViewModel_AssistedFactory_Factory {
    private LoginViewModel_AssistedFactory_Factory() {
    }

    /**
     * The unresolved provider is passed along, so the repository is built only when a view model is
     * requested.
     */
    public static LoginViewModel_AssistedFactory newInstance(Provider<LoginRepository> repository) {
        return new LoginViewModel_AssistedFactory(repository);
    }
}
