package com.sw.catchfr.ui.main;

import javax.inject.Provider;

/**
 * Makes MainViewModel_AssistedFactory objects for ApplicationComponentImpl, whose package cannot reach the
 * package-private constructor.
 */
public final class MainViewModel_AssistedFactory_Factory {
    private MainViewModel_AssistedFactory_Factory() {
    }

    /**
     * The unresolved provider is passed along, so the repository is built only when a view model is
     * requested.
     */
    public static MainViewModel_AssistedFactory newInstance(Provider<MainRepository> repository) {
        return new MainViewModel_AssistedFactory(repository);
    }
}
