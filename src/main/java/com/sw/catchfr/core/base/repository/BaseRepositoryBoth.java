package com.sw.catchfr.core.base.repository;

/**
 * A repository backed by a remote data source and a local one (what this device has stored).
 */
public abstract class BaseRepositoryBoth<R extends IRemoteDataSource, L> extends BaseRepositoryRemote<R> {
    private final L localDataSource;

    public BaseRepositoryBoth(R remoteDataSource, L localDataSource) {
        super(remoteDataSource);
        this.localDataSource = localDataSource;
    }

    protected L getLocalDataSource() {
        return localDataSource;
    }
}
