package com.sw.catchfr.ui.mine.coin

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.sw.catchfr.entity.GameHistory

/**
 * Pages of the user's games, from page 1 until an empty page.
 */
class GameHistoryDataSource(private val remoteDataSource: CoinRemoteSource) :
    PagingSource<Int, GameHistory>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, GameHistory> {
        return try {
            val page = params.key ?: 1
            val data = remoteDataSource.fetchGameHistory(page).data
            LoadResult.Page(
                data = data,
                prevKey = null,
                nextKey = if (data.isNotEmpty()) page + 1 else null
            )
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }

    // A refresh starts again from page 1.
    override fun getRefreshKey(state: PagingState<Int, GameHistory>): Int? = null
}
