/*
 * Adapts GoRemoteDataSource for the go page. Banners pass through executeResp and come back as a
 * Results. Toys load in pages of ten through a Paging Pager.
 */
package com.sw.catchfr.ui.go

import android.annotation.SuppressLint
import androidx.annotation.MainThread
import androidx.paging.Pager
import androidx.paging.PagingConfig
import com.sw.catchfr.core.base.Results
import com.sw.catchfr.core.base.repository.BaseRepositoryRemote
import com.sw.catchfr.entity.Banner
import com.sw.catchfr.entity.GoToys
import javax.inject.Inject

@SuppressLint("CheckResult")
class GoRepository @Inject constructor(
    remote: GoRemoteDataSource
) : BaseRepositoryRemote<GoRemoteDataSource>(remote) {

    @MainThread
    fun fetchToyPager(): Pager<Int, GoToys> =
        Pager(
            config = PagingConfig(
                pageSize = 10
            ),
            pagingSourceFactory = { GoDataSource(remoteDataSource) }
        )

    suspend fun getBanner(): Results<List<Banner>> =
        executeResp(remoteDataSource.getBanner())
}
