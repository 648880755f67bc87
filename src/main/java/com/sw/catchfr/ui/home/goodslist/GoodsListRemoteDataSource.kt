/*
 * Thin network layer for the goods list. It forwards the category and page to the API service, and
 * the paging source decides when to stop.
 */
package com.sw.catchfr.ui.home.goodslist

import com.sw.catchfr.core.base.BaseResponse
import com.sw.catchfr.core.base.repository.IRemoteDataSource
import com.sw.catchfr.data.remote.ServiceManager
import com.sw.catchfr.entity.GoodsToys
import javax.inject.Inject

class GoodsListRemoteDataSource @Inject constructor(
    private val serviceManager: ServiceManager
) : IRemoteDataSource {

    /**
     * One page of the goods of a category; pages start at 1.
     */
    suspend fun getGoodsList(categoryId: String, page: Int): BaseResponse<List<GoodsToys>> {
        // Anything thrown here reaches GoodsListDataSource.load, which turns it into a
        // LoadResult.Error.
        return serviceManager.getApiService().getGoodsList(categoryId, page)
    }
}
