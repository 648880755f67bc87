package com.sw.catchfr.ui.start

import com.sw.catchfr.ads.UserManager
import com.sw.catchfr.entity.WebSocketInfo
import com.sw.catchfr.utils.JsonUtils
import javax.inject.Inject

/**
 * Local side of StartRepository: keeps the last WebSocket info in UserManager's store ("WsInfo"),
 * so a failed fetch can still connect with it.
 */
class StartHelper @Inject constructor() {

    fun saveWebSocketInfo(info: WebSocketInfo) {
        UserManager.saveWsInfo(JsonUtils.toJson(info))
    }

    fun getWebSocketInfo(): WebSocketInfo {
        return UserManager.getWsInfo()
    }
}
