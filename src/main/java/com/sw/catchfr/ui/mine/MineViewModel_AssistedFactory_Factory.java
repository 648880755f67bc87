package com.sw.catchfr.ui.mine;

import javax.inject.Provider;

/**
 * Makes MineViewModel_AssistedFactory objects for ApplicationComponentImpl, whose package cannot reach the
 * package-private constructor.
 */
public final class MineViewModel_AssistedFactory_Factory {
    private MineViewModel_AssistedFactory_Factory() {
    }

    /**
     * The unresolved provider is passed along, so the repository is built only when a view model is
     * requested.
     */
    public static MineViewModel_AssistedFactory newInstance(Provider<MineRepository> repository) {
        return new MineViewModel_AssistedFactory(repository);
    }
}
