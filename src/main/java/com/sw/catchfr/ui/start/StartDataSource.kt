/*
 * Remote data source for start-up. Each suspend function makes one call on the API service from
 * ServiceManager and returns its BaseResponse unchanged. There is no caching, mapping or error
 * handling here, so any exception from a call reaches the caller.
 */
package com.sw.catchfr.ui.start

import com.sw.catchfr.core.base.BaseResponse
import com.sw.catchfr.core.base.repository.IRemoteDataSource
import com.sw.catchfr.data.remote.ServiceManager
import com.sw.catchfr.entity.AppCheck
import com.sw.catchfr.entity.AppConfig
import com.sw.catchfr.entity.WebSocketInfo
import javax.inject.Inject

/**
 * Remote side of StartRepository: the start-up calls to the server.
 */
class StartDataSource @Inject constructor(
    private val serviceManager: ServiceManager
) : IRemoteDataSource {

    suspend fun clickPushMsg(token: String): BaseResponse<Any> {
        return serviceManager.getApiService().clickPushMsg(token)
    }

    suspend fun getAppConfig(): BaseResponse<AppConfig> {
        return serviceManager.getApiService().getAppConfig()
    }

    suspend fun getWebSocket(): BaseResponse<WebSocketInfo> {
        return serviceManager.getApiService().getWsInfo()
    }

    suspend fun getAppCheck(): BaseResponse<AppCheck> {
        return serviceManager.getApiService().getAppCheck()
    }
}
