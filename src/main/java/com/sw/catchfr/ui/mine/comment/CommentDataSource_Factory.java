/*
 * Builds CommentDataSource objects for Dagger: get() pulls a ServiceManager from the held provider
 * and hands it to the constructor. The static create wraps a provider in a factory, and
 * newInstance builds a data source from a ready ServiceManager.
 */
package com.sw.catchfr.ui.mine.comment;

import javax.inject.Provider;

import com.sw.catchfr.data.remote.ServiceManager;

import dagger.internal.Factory;

public final class CommentDataSource_Factory implements Factory<CommentDataSource> {
    private final Provider<ServiceManager> apiService;

    public CommentDataSource_Factory(Provider<ServiceManager> apiService) {
        this.apiService = apiService;
    }

    @Override
    public CommentDataSource get() {
        // Each call constructs a new CommentDataSource; only the ServiceManager it receives may be
        // shared, depending on how that provider is scoped.
        return newInstance(apiService.get());
    }

    public static CommentDataSource_Factory create(Provider<ServiceManager> apiService) {
        return new CommentDataSource_Factory(apiService);
    }

    public static CommentDataSource newInstance(ServiceManager apiService) {
        return new CommentDataSource(apiService);
    }
}
