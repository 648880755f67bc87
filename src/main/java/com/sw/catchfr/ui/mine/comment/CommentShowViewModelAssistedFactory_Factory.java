/*
 * Supplies CommentShowViewModel_AssistedFactory to Dagger, keeping a provider of CommentRepository
 * that it passes on unchanged. The module binding then exposes that assisted factory as a
 * ViewModel factory.
 */
package com.sw.catchfr.ui.mine.comment;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class CommentShowViewModelAssistedFactory_Factory implements Factory<CommentShowViewModel_AssistedFactory> {
    private final Provider<CommentRepository> repository;

    public CommentShowViewModelAssistedFactory_Factory(Provider<CommentRepository> repository) {
        this.repository = repository;
    }

    @Override
    public CommentShowViewModel_AssistedFactory get() {
        // Passes the provider itself, not a resolved repository, so the assisted factory can fetch
        // a CommentRepository at the moment each view model is created rather than when the
        // factory is built.
        return newInstance(repository);
    }

    public static CommentShowViewModelAssistedFactory_Factory create(
            Provider<CommentRepository> repository) {
        return new CommentShowViewModelAssistedFactory_Factory(repository);
    }

    public static CommentShowViewModel_AssistedFactory newInstance(
            Provider<CommentRepository> repository) {
        return new CommentShowViewModel_AssistedFactory(repository);
    }
}
