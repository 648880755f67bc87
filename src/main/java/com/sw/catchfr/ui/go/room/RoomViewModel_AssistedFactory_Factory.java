package com.sw.catchfr.ui.go.room;

import javax.inject.Provider;

/**
 * Makes RoomViewModel_AssistedFactory objects for ApplicationComponentImpl, whose package cannot reach the
 * package-private constructor.
 */
public final class RoomViewModel_AssistedFactory_Factory {
    private RoomViewModel_AssistedFactory_Factory() {
    }

    /**
     * The unresolved provider is passed along, so the repository is built only when a view model is
     * requested.
     */
    public static RoomViewModel_AssistedFactory newInstance(Provider<RoomRepository> repository) {
        return new RoomViewModel_AssistedFactory(repository);
    }
}
