/*
 * Passes each main-screen request to the API service that ServiceManager returns and gives back
 * its BaseResponse unchanged. Every method suspends, so callers run it in a coroutine, and nothing
 * is cached here.
 */
package com.sw.catchfr.ui.main

import com.sw.catchfr.core.base.BaseResponse
import com.sw.catchfr.core.base.repository.IRemoteDataSource
import com.sw.catchfr.data.remote.ServiceManager
import com.sw.catchfr.entity.PopupEntity
import com.sw.catchfr.entity.UserInfo
import javax.inject.Inject

class MainRemoteDataSource @Inject constructor(
    private val serviceManager: ServiceManager
) : IRemoteDataSource {

    suspend fun getPopup(): BaseResponse<List<PopupEntity>> {
        return serviceManager.getApiService().getPopup()
    }

    suspend fun getUserInfo(): BaseResponse<UserInfo> {
        return serviceManager.getApiService().getUserInfo()
    }

    suspend fun refreshPopup(): BaseResponse<Any> {
        return serviceManager.getApiService().refreshPopup()
    }

    /**
     * parentId is the invite code the user typed.
     */
    suspend fun bindCode(parentId: String): BaseResponse<Any> {
        // The typed code is forwarded unchecked, so an empty string is sent as it is.
        return serviceManager.getApiService().bindCode(parentId)
    }
}
