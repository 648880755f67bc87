/*
 * Feeds Paging with one room's catch history. Each load fetches the page named by the key,
 * starting at 1, and offers a next page until the server returns an empty one.
 */
package com.sw.catchfr.ui.go.game

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.sw.catchfr.entity.GameCatchHistory

/**
 * Pages of the room's catch history, from page 1 until an empty page.
 */
class CatchHistoryDataSource(
    private val remoteDataSource: GameRemoteDataSource,
    private val roomId: String
) : PagingSource<Int, GameCatchHistory>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, GameCatchHistory> {
        return try {
            val page = params.key ?: 1
            val data = remoteDataSource.getCatchHistory(roomId, page).data
            LoadResult.Page(
                data = data,
                prevKey = null,
                nextKey = if (data.isNotEmpty()) page + 1 else null
            )
        } catch (e: Exception) {
            // Any exception from the request becomes LoadResult.Error, so Paging reports it
            // instead of the load crashing.
            LoadResult.Error(e)
        }
    }

    // A refresh starts again from page 1.
    override fun getRefreshKey(state: PagingState<Int, GameCatchHistory>): Int? = null
}
