/*
 * Loads orders from the remote source one page at a time, moving forward only and numbering pages
 * from 1; an empty page ends paging, and any exception becomes an error result.
 */
package com.sw.catchfr.ui.mine.order

import androidx.paging.PagingSource
import androidx.paging.PagingState

import com.sw.catchfr.entity.OrderInfo

/**
 * 分页加载
 */
class OrderDataSource(private val remoteDataSource: OrderRemoteDataSource) :
    PagingSource<Int, OrderInfo>() {

    /**
     * 加载接口
     */
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, OrderInfo> {
        return try {
            // A null key means the first load, so page 1 is requested; if page 3 returns items,
            // the next key is 4.
            val page = params.key ?: 1
            val response = remoteDataSource.loadPage(page);
            //数据列表
            val data = response.data.list
            // nextPage为null代表没有数据了，null就是LoadState.EndOfPaginationReached
            val nextPage = if (response.data.list.isNotEmpty()) page + 1 else null
            LoadResult.Page(
                data = data,
                prevKey = null,
                nextKey = nextPage
            )
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }

    /**
     * Returning null makes a refresh start again from page 1 rather than from the current
     * position.
     */
    override fun getRefreshKey(state: PagingState<Int, OrderInfo>): Int? = null
}
