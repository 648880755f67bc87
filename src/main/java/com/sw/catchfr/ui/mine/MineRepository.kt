/*
 * Supplies the mine screen's data through the injected remote data source: a Pager over
 * MineDataSource for the list entries, and a suspend call for user-center info.
 */
package com.sw.catchfr.ui.mine

import android.annotation.SuppressLint

import androidx.annotation.MainThread
import androidx.paging.Pager
import androidx.paging.PagingConfig

import com.sw.catchfr.core.base.BaseResponse
import com.sw.catchfr.core.base.Results
import com.sw.catchfr.core.base.repository.BaseRepositoryRemote
import com.sw.catchfr.entity.MineInfo
import com.sw.catchfr.entity.UserCenterInfo

import javax.inject.Inject

@SuppressLint("CheckResult")
class MineRepository @Inject constructor(
    remote: MineRemoteDataSource,
) : BaseRepositoryRemote<MineRemoteDataSource>(remote) {

    @MainThread
    fun fetchMinePager(): Pager<Int, MineInfo> {
        // Pages hold 10 items, and the factory builds a fresh MineDataSource each time paging asks
        // for a new source.
        return Pager(
            config = PagingConfig(10),
            pagingSourceFactory = { MineDataSource(remoteDataSource) })
    }


    suspend fun getUserTab(): Results<UserCenterInfo> {
        val response: BaseResponse<UserCenterInfo> =
            remoteDataSource.fetchUserCenterInfo()
        // The raw response goes to the base class's executeResp, which produces the Results.
        return executeResp(response)
    }
}
