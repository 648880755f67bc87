/*
 * Turns one fetchRoom call for a goods id into a single Paging page; with both keys null, the
 * pager never asks for a previous or next page.
 */
package com.sw.catchfr.ui.go.room

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.sw.catchfr.entity.ToyRoomItem

class RoomDataSource(
    private val remoteDataSource: RoomRemoteDataSource,
    private val goodsId: String
) : PagingSource<Int, ToyRoomItem>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ToyRoomItem> {
        return try {
            val response = remoteDataSource.fetchRoom(goodsId)
            LoadResult.Page(
                data = response.data.list,
                prevKey = null,
                nextKey = null
            )
        } catch (e: Exception) {
            // Any exception, network errors included, becomes a load error rather than crashing
            // the collector.
            LoadResult.Error(e)
        }

    }

    override fun getRefreshKey(state: PagingState<Int, ToyRoomItem>): Int? = null
}
