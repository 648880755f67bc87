/*
 * Fetches the Mine tab's user-center summary through ServiceManager's API and returns the raw
 * BaseResponse; turning it into a result is left to the caller.
 */
package com.sw.catchfr.ui.mine

import com.sw.catchfr.core.base.BaseResponse
import com.sw.catchfr.core.base.repository.IRemoteDataSource
import com.sw.catchfr.data.remote.ServiceManager
import com.sw.catchfr.entity.UserCenterInfo

import javax.inject.Inject

class MineRemoteDataSource @Inject constructor(
    private val serviceManager: ServiceManager,
) : IRemoteDataSource {

    /**
     * Each call makes one network request, with no caching here.
     */
    suspend fun fetchUserCenterInfo(): BaseResponse<UserCenterInfo> = serviceManager.api().getUserCenterInfo()

}
