/*
 * Fetches the go page's banner list and toy list from the API service that ServiceManager
 * supplies, returning the raw BaseResponse wrappers.
 */
package com.sw.catchfr.ui.go

import com.sw.catchfr.core.base.BaseResponse
import com.sw.catchfr.core.base.repository.IRemoteDataSource
import com.sw.catchfr.data.remote.ServiceManager
import com.sw.catchfr.entity.Banner
import com.sw.catchfr.entity.GoToys
import javax.inject.Inject

class GoRemoteDataSource @Inject constructor(
    private val serviceManager: ServiceManager
) : IRemoteDataSource {

    /**
     * Neither call catches errors, so any exception reaches the suspending caller.
     */
    suspend fun getBanner(): BaseResponse<List<Banner>> {
        return serviceManager.getApiService().getBanner(4)//4:go页面
    }

    suspend fun getToys(): BaseResponse<List<GoToys>> {
        return serviceManager.getApiService().getGoToys()
    }
}
