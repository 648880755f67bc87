package com.sw.catchfr.ui.mine.coin

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.sw.catchfr.entity.CoinRecord

/**
 * Pages of the coin (type 0) or diamond (type 1) ledger, from page 1 until an empty page.
 */
class CoinDataSource(private val remoteDataSource: CoinRemoteSource, private val type: Int) :
    PagingSource<Int, CoinRecord>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, CoinRecord> {
        return try {
            val page = params.key ?: 1
            val data = remoteDataSource.fetchCoinList(type, page).data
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
    override fun getRefreshKey(state: PagingState<Int, CoinRecord>): Int? = null
}
