/*
 * Feeds the history list to Paging as a single page, loading the whole history for one goods id in
 * one remote call.
 */
package com.sw.catchfr.ui.home.goodsdatail

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.sw.catchfr.entity.GoodsHistoryInfo

class HistoryDataSource(
    private val remoteDataSource: GoodsDetailRemoteDataSource,
    private val goodsId: String
) : PagingSource<Int, GoodsHistoryInfo>() {
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, GoodsHistoryInfo> {
        return try {
            // params.key and loadSize are ignored, so every load returns the full list.
            val response = remoteDataSource.getHistory(goodsId)
            // Null previous and next keys end paging in both directions after this page.
            LoadResult.Page(response.data, null, null)
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }

    /**
     * With no refresh key, a refresh reloads from the start.
     */
    override fun getRefreshKey(state: PagingState<Int, GoodsHistoryInfo>): Int? = null
}
