/*
 * Turns each StartDataSource call into a Results value through executeResp for the start screen.
 * getWebSocket also keeps the socket info: on success it saves the fetched info to StartHelper,
 * and on error it loads the saved info, hands it to WsManager and starts a connection.
 */
package com.sw.catchfr.ui.start

import android.annotation.SuppressLint
import com.sw.catchfr.ads.WsManager
import com.sw.catchfr.core.base.Results
import com.sw.catchfr.core.base.repository.BaseRepositoryBoth
import com.sw.catchfr.entity.AppCheck
import com.sw.catchfr.entity.AppConfig
import com.sw.catchfr.entity.WebSocketInfo
import javax.inject.Inject

@SuppressLint("CheckResult")
class StartRepository @Inject constructor(
    remoteDataSource: StartDataSource,
    localDataSource: StartHelper
) : BaseRepositoryBoth<StartDataSource, StartHelper>(remoteDataSource, localDataSource) {

    suspend fun clickPushMsg(token: String): Results<Any> {
        return executeResp(remoteDataSource.clickPushMsg(token))
    }

    suspend fun getAppConfig(): Results<AppConfig> {
        return executeResp(remoteDataSource.getAppConfig())
    }

    suspend fun getWebSocket(): Results<WebSocketInfo> {
        // A successful fetch is only cached here; no connection is started on this branch.
        val result = executeResp(remoteDataSource.getWebSocket())
        when (result) {
            is Results.Success -> {
                localDataSource.saveWebSocketInfo(result.data)
            }
            is Results.Error -> {
                // Fall back to the locally cached connection info
                val wsInfo = localDataSource.getWebSocketInfo()
                WsManager.wsInfo = wsInfo
                WsManager.createWebSocket()
            }
        }
        // The remote result is returned unchanged, so callers still see the Error even after the
        // cached fallback connection starts.
        return result
    }

    suspend fun getAppCheck(): Results<AppCheck> {
        return executeResp(remoteDataSource.getAppCheck())
    }

}
