/*
 * Builds InviteRepository objects for Dagger by resolving an InviteRemoteDataSource from the held
 * provider. The static create and newInstance give a component the factory or a direct instance.
 */
package com.sw.catchfr.ui.mine.invite;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class InviteRepository_Factory implements Factory<InviteRepository> {
    private final Provider<InviteRemoteDataSource> dataSource;

    public InviteRepository_Factory(Provider<InviteRemoteDataSource> dataSource) {
        this.dataSource = dataSource;
    }

    @Override
    public InviteRepository get() {
        // A new repository is made on each get(), wrapping whatever data source the provider
        // yields then.
        return newInstance(dataSource.get());
    }

    public static InviteRepository_Factory create(Provider<InviteRemoteDataSource> dataSource) {
        return new InviteRepository_Factory(dataSource);
    }

    public static InviteRepository newInstance(InviteRemoteDataSource dataSource) {
        return new InviteRepository(dataSource);
    }
}
