package com.sw.catchfr.ui.mine.order

import com.sw.catchfr.core.base.BaseResponse
import com.sw.catchfr.core.base.repository.IRemoteDataSource
import com.sw.catchfr.data.remote.ServiceManager
import com.sw.catchfr.entity.InviteInfo
import com.sw.catchfr.entity.OrderDetail
import javax.inject.Inject

/**
 * The user's shipping orders on the server.
 */
class OrderRemoteDataSource @Inject constructor(private val serviceManager: ServiceManager) : IRemoteDataSource {

    /**
     * One page of orders (pages start at 1) together with the order rewards (task).
     */
    suspend fun loadPage(page: Int): BaseResponse<OrderDetail> {
        return serviceManager.api().getOrderList(page)
    }

    /** Confirms that the goods of the order were received. */
    suspend fun chargeGoods(orderId: String): BaseResponse<Any> {
        return serviceManager.api().chargeGoods(orderId)
    }

    /** The poster, link and code that a shared order carries. */
    suspend fun getShareInfo(): BaseResponse<InviteInfo> {
        return serviceManager.api().getInvite()
    }

    /** Reports a completed share of the order. */
    suspend fun shareOrder(orderId: String): BaseResponse<Any> {
        return serviceManager.api().shareOrder(orderId)
    }
}
