/*
 * Builds a Pager whose factory creates a new RoomDataSource on each refresh, bound to the goods id
 * and the injected remote source.
 */
package com.sw.catchfr.ui.go.room

import android.annotation.SuppressLint
import androidx.annotation.MainThread
import androidx.paging.Pager
import androidx.paging.PagingConfig
import com.sw.catchfr.core.base.repository.BaseRepositoryRemote
import com.sw.catchfr.entity.ToyRoomItem
import javax.inject.Inject

@SuppressLint("CheckResult")
class RoomRepository @Inject constructor(remote: RoomRemoteDataSource) : BaseRepositoryRemote<RoomRemoteDataSource>(remote) {

    @MainThread
    fun fetchRoomPager(goodsId: String): Pager<Int, ToyRoomItem> = Pager(
        config = PagingConfig(pageSize = 10),
        pagingSourceFactory = { RoomDataSource(remoteDataSource, goodsId) }
    )
}
