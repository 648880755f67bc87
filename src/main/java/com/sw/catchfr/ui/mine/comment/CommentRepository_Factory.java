/*
 * Builds CommentRepository objects for Dagger by resolving a CommentDataSource from the held
 * provider and passing it to the constructor. The static create and newInstance give a component
 * the factory or a direct instance.
 */
package com.sw.catchfr.ui.mine.comment;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class CommentRepository_Factory implements Factory<CommentRepository> {
    private final Provider<CommentDataSource> dataSource;

    public CommentRepository_Factory(Provider<CommentDataSource> dataSource) {
        this.dataSource = dataSource;
    }

    @Override
    public CommentRepository get() {
        // A new repository is built on each get(), wrapping whatever data source the provider
        // yields at that moment.
        return newInstance(dataSource.get());
    }

    public static CommentRepository_Factory create(Provider<CommentDataSource> dataSource) {
        return new CommentRepository_Factory(dataSource);
    }

    public static CommentRepository newInstance(CommentDataSource dataSource) {
        return new CommentRepository(dataSource);
    }
}
