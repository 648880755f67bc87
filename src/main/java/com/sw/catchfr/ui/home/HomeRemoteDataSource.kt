/*
 * Each method fetches the API service from ServiceManager at call time and makes one request,
 * passing its arguments through unchanged.
 */
package com.sw.catchfr.ui.home

import com.sw.catchfr.core.base.BaseResponse
import com.sw.catchfr.core.base.repository.IRemoteDataSource
import com.sw.catchfr.data.remote.ServiceManager
import com.sw.catchfr.entity.Banner
import com.sw.catchfr.entity.Category
import javax.inject.Inject

/**
 * The home tab's server calls. Returns raw responses; HomePresenter unwraps them into Results.
 */
class HomeRemoteDataSource @Inject constructor(
    private val serviceManager: ServiceManager
) : IRemoteDataSource {

    suspend fun getBanner(): BaseResponse<List<Banner>> {
        // The service is looked up on every call, not kept in a field.
        return serviceManager.getApiService().getBanner(1)//1:首页
    }

    suspend fun getCategory(): BaseResponse<List<Category>> {
        return serviceManager.getApiService().getGoodsCategory()
    }

    /**
     * The response data is typed Any, and the view model discards it.
     */
    suspend fun clickBanner(id: String): BaseResponse<Any> {
        return serviceManager.getApiService().clickBanner(id)
    }

    suspend fun closeBanner(id: String): BaseResponse<Any> {
        return serviceManager.getApiService().closeBanner(id)
    }
}
