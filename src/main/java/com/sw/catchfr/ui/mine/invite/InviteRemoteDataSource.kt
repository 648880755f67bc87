/*
 * Wraps the invite-related API endpoints for the repository layer. Each suspend method fetches the
 * API service from the injected ServiceManager on every call and returns that endpoint's raw
 * BaseResponse without checking it.
 */
package com.sw.catchfr.ui.mine.invite

import com.sw.catchfr.core.base.BaseResponse
import com.sw.catchfr.core.base.repository.IRemoteDataSource
import com.sw.catchfr.data.remote.ServiceManager
import com.sw.catchfr.entity.BindInfo
import com.sw.catchfr.entity.FcodeInfo
import com.sw.catchfr.entity.FcodeReward
import com.sw.catchfr.entity.InviteInfo
import javax.inject.Inject

class InviteRemoteDataSource  @Inject constructor(
    private val serviceManager: ServiceManager
) : IRemoteDataSource {
    suspend fun fetchBindInfo(): BaseResponse<BindInfo> = serviceManager.getApiService().getBindInfo()
    suspend fun fetchInvite(): BaseResponse<InviteInfo> = serviceManager.getApiService().getInvite()

    /**
     * The code string is passed through unchanged. The search and reward calls return typed
     * payloads, while bindInviteCode and fetchInviteSuccess return BaseResponse<Any>, so no data
     * shape is declared for them.
     */
    suspend fun fetchFCodeInfo(code: String): BaseResponse<FcodeInfo> =
        serviceManager.getApiService().searchFCode(code)

    suspend fun fetchBindFCode(code: String): BaseResponse<FcodeReward>  =
        serviceManager.getApiService().bindFCode(code)

    suspend fun bindInviteCode(code: String): BaseResponse<Any> = serviceManager.getApiService().bindCode(code)

    suspend fun fetchInviteSuccess(): BaseResponse<Any> = serviceManager.getApiService().inviteSuc()
}
