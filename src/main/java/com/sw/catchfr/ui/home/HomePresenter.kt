/*
 * Turns each home request from HomeRemoteDataSource into a Results through BaseRepositoryRemote's
 * executeResp, for HomeViewModel to publish.
 */
package com.sw.catchfr.ui.home

import com.sw.catchfr.core.base.Results
import com.sw.catchfr.core.base.repository.BaseRepositoryRemote
import com.sw.catchfr.entity.Banner
import com.sw.catchfr.entity.Category
import javax.inject.Inject

class HomePresenter @Inject constructor(
    remote: HomeRemoteDataSource
) : BaseRepositoryRemote<HomeRemoteDataSource>(remote) {

    /**
     * The request completes while the argument is evaluated, so its exceptions are thrown before
     * executeResp runs.
     */
    suspend fun getBanner(): Results<List<Banner>> =
        executeResp(remoteDataSource.getBanner())

    suspend fun getTab(): Results<List<Category>> =
        executeResp(remoteDataSource.getCategory())

    suspend fun clickBanner(id: String): Results<Any> =
        executeResp(remoteDataSource.clickBanner(id))

    suspend fun closeBanner(id: String): Results<Any> =
        executeResp(remoteDataSource.closeBanner(id))
}
