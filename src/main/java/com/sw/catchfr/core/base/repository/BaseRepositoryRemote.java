package com.sw.catchfr.core.base.repository;

import com.sw.catchfr.core.base.APIException;
import com.sw.catchfr.core.base.BaseResponse;
import com.sw.catchfr.core.base.Results;

/**
 * A repository backed by a remote data source. It turns the server's raw replies into
 * {@link Results} for the view models.
 */
public abstract class BaseRepositoryRemote<R extends IRemoteDataSource> {
    /** The code of a successful reply. */
    private static final int SUCCESS = 0;

    private final R remoteDataSource;

    public BaseRepositoryRemote(R remoteDataSource) {
        this.remoteDataSource = remoteDataSource;
    }

    protected R getRemoteDataSource() {
        return remoteDataSource;
    }

    /**
     * A reply with the success code gives its data; any other code gives an {@link APIException}
     * carrying the code and the server's message.
     */
    @SuppressWarnings("unchecked")
    protected <T> Results<T> executeResp(BaseResponse<T> resp) {
        if (resp.getCode() == SUCCESS) {
            return new Results.Success<>(resp.getData());
        }
        // Results.Error is a Results<Nothing>, which Java sees as Results<Void>.
        return (Results<T>) (Results<?>) new Results.Error(new APIException(resp.getCode(), resp.getMsg()));
    }
}
