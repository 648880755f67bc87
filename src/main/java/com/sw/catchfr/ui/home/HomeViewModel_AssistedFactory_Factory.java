package com.sw.catchfr.ui.home;

import javax.inject.Provider;

/**
 * Makes HomeViewModel_AssistedFactory objects for ApplicationComponentImpl, whose package cannot reach the
 * package-private constructor.
 */
public final class HomeViewModel_AssistedFactory_Factory {
    private HomeViewModel_AssistedFactory_Factory() {
    }

    /**
     * The unresolved provider is passed along, so the presenter is built only when a view model is
     * requested.
     */
    public static HomeViewModel_AssistedFactory newInstance(Provider<HomePresenter> presenter) {
        return new HomeViewModel_AssistedFactory(presenter);
    }
}
