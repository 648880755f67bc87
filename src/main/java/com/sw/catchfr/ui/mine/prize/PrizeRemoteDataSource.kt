/*
 * Forwards each prize call to the API that ServiceManager supplies at call time and returns its
 * BaseResponse unchanged. submitOrder passes the user id and the already-serialized order string
 * through as given.
 */
package com.sw.catchfr.ui.mine.prize

import com.sw.catchfr.core.base.BaseResponse
import com.sw.catchfr.core.base.repository.IRemoteDataSource
import com.sw.catchfr.data.remote.ServiceManager
import com.sw.catchfr.entity.PrizeInfo
import com.sw.catchfr.entity.RequestOrder
import javax.inject.Inject

class PrizeRemoteDataSource @Inject constructor(private val serviceManager: ServiceManager) : IRemoteDataSource {
    suspend fun fetchPrizeInfo(): BaseResponse<PrizeInfo> {
        return serviceManager.api().fetchPrizeInfo()
    }

    suspend fun submitOrder(userId: String, info: String): BaseResponse<RequestOrder> {
        return serviceManager.api().submitOrder(userId, info)
    }
}
