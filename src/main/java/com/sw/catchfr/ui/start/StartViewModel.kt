package com.sw.catchfr.ui.start

import androidx.hilt.lifecycle.ViewModelInject
import com.sw.catchfr.ads.UserManager
import com.sw.catchfr.ads.WsManager
import com.sw.catchfr.base.BaseViewModel
import com.sw.catchfr.core.base.Results

class StartViewModel @ViewModelInject constructor(
    private val repository: StartRepository
) : BaseViewModel() {

    /**
     * Asks the server whether the app runs in check (review) mode; the answer goes to
     * UserManager.isCheck, which hides ad tasks and ads.
     */
    fun getAppCheck() {
        launch {
            val result = repository.getAppCheck()
            if (result is Results.Success) {
                UserManager.isCheck = result.data.check
            }
        }
    }

    /**
     * Fetches the game socket address and connects. On failure the repository already connects
     * with the cached address.
     */
    fun getWebSocketUrl() {
        launch {
            val result = repository.getWebSocket()
            if (result is Results.Success) {
                WsManager.wsInfo = result.data
                WsManager.createWebSocket()
                WsManager.connectWs()
            }
        }
    }
}
