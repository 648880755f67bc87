/*
 * Wraps OrderRemoteDataSource calls in Results for the order screen and builds the pager that
 * loads the order list page by page.
 */
package com.sw.catchfr.ui.mine.order

import androidx.paging.Pager
import androidx.paging.PagingConfig
import com.sw.catchfr.core.base.Results
import com.sw.catchfr.core.base.repository.BaseRepositoryRemote
import com.sw.catchfr.entity.InviteInfo
import com.sw.catchfr.entity.OrderDetail
import com.sw.catchfr.entity.OrderInfo
import javax.inject.Inject

class OrderDetailRepository @Inject constructor(remoteDataSource: OrderRemoteDataSource) :
    BaseRepositoryRemote<OrderRemoteDataSource>(remoteDataSource) {

    /** The first page carries the order rewards. */
    suspend fun getOrderTask(): Results<OrderDetail> {
        // This request is separate from the pager's own first page, so page 1 is fetched twice
        // when both run.
        return executeResp(remoteDataSource.loadPage(1))
    }

    suspend fun chargeGoods(orderId: String): Results<Any> {
        return executeResp(remoteDataSource.chargeGoods(orderId))
    }

    suspend fun getShareInfo(): Results<InviteInfo> {
        return executeResp(remoteDataSource.getShareInfo())
    }

    suspend fun shareOrder(orderId: String): Results<Any> {
        return executeResp(remoteDataSource.shareOrder(orderId))
    }

    /**
     * A fresh OrderDataSource for every refresh, 10 orders per page.
     */
    fun pager(): Pager<Int, OrderInfo> {
        // A PagingSource cannot be reused after it is invalidated, so the factory builds a new one
        // each time. OrderDataSource passes on only the page number, so the server decides how
        // many orders a page holds.
        return Pager(
            config = PagingConfig(pageSize = 10),
            pagingSourceFactory = { OrderDataSource(remoteDataSource) }
        )
    }
}
