/*
 * Builds InviteRemoteDataSource objects for Dagger, resolving a ServiceManager from the held
 * provider and passing it to the constructor; create and newInstance give a component the factory
 * or a direct instance.
 */
package com.sw.catchfr.ui.mine.invite;

import javax.inject.Provider;

import com.sw.catchfr.data.remote.ServiceManager;

import dagger.internal.Factory;

public final class InviteDataSource_Factory implements Factory<InviteRemoteDataSource> {
    private final Provider<ServiceManager> apiService;

    public InviteDataSource_Factory(Provider<ServiceManager> apiService) {
        this.apiService = apiService;
    }

    @Override
    public InviteRemoteDataSource get() {
        // Every get() builds a new data source; only the ServiceManager it gets may be shared.
        return newInstance(apiService.get());
    }

    public static InviteDataSource_Factory create(Provider<ServiceManager> apiService) {
        return new InviteDataSource_Factory(apiService);
    }

    public static InviteRemoteDataSource newInstance(ServiceManager apiService) {
        return new InviteRemoteDataSource(apiService);
    }
}
