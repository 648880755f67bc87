/*
 * Supplies InviteViewModel_AssistedFactory to Dagger, holding a provider of InviteRepository and
 * handing that provider to each factory it builds.
 */
package com.sw.catchfr.ui.mine.invite;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class InviteViewModelAssistedFactory_Factory implements Factory<InviteViewModel_AssistedFactory> {
    private final Provider<InviteRepository> repository;

    public InviteViewModelAssistedFactory_Factory(Provider<InviteRepository> repository) {
        this.repository = repository;
    }

    @Override
    public InviteViewModel_AssistedFactory get() {
        // The provider is passed rather than a resolved repository, so a repository is fetched
        // only when the assisted factory later creates an InviteViewModel.
        return newInstance(repository);
    }

    public static InviteViewModelAssistedFactory_Factory create(
            Provider<InviteRepository> repository) {
        return new InviteViewModelAssistedFactory_Factory(repository);
    }

    public static InviteViewModel_AssistedFactory newInstance(
            Provider<InviteRepository> repository) {
        return new InviteViewModel_AssistedFactory(repository);
    }
}
