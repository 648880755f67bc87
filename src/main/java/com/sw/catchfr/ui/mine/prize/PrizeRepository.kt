package com.sw.catchfr.ui.mine.prize

import android.annotation.SuppressLint
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.sw.catchfr.core.base.Results
import com.sw.catchfr.core.base.repository.BaseRepositoryRemote
import com.sw.catchfr.entity.PrizeEntity
import com.sw.catchfr.entity.PrizeInfo
import com.sw.catchfr.entity.RequestOrder
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

@SuppressLint("CheckResult")
class PrizeRepository @Inject constructor(remoteDataSource: PrizeRemoteDataSource) :
    BaseRepositoryRemote<PrizeRemoteDataSource>(remoteDataSource) {

    suspend fun getDetail(): Results<PrizeInfo> {
        return executeResp(remoteDataSource.fetchPrizeInfo())
    }

    /**
     * Sends the address id and the prize JSON string unchanged; the reply is wrapped in Results by
     * executeResp.
     */
    suspend fun requestOrder(addressId: String, prizeJson: String): Results<RequestOrder> {
        return executeResp(remoteDataSource.submitOrder(addressId, prizeJson))
    }

    /**
     * Each refresh or invalidation asks the factory for a fresh PrizeDataSource, because a paging
     * source cannot be reused once invalidated; every one reads the same prizeInfo, loading 10
     * items per page.
     */
    fun getPagingData(prizeInfo: PrizeInfo): Flow<PagingData<PrizeEntity>> {
        return Pager(
            config = PagingConfig(
                pageSize = 10
            ),
            pagingSourceFactory = {
                PrizeDataSource(prizeInfo)
            }
        ).flow
    }
}
