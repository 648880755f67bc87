package com.sw.catchfr.ui.go.game;

import javax.inject.Provider;

/**
 * Makes GameViewModel_AssistedFactory objects for ApplicationComponentImpl, whose package cannot reach the
 * package-private constructor.
 */
public final class GameViewModel_AssistedFactory_Factory {
    private GameViewModel_AssistedFactory_Factory() {
    }

    /**
     * The unresolved provider is passed along, so the repository is built only when a view model is
     * requested.
     */
    public static GameViewModel_AssistedFactory newInstance(Provider<GameRepository> repository) {
        return new GameViewModel_AssistedFactory(repository);
    }
}
