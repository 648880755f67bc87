/*
 * Turns the numbered pages of one category's goods into a forward-only paging stream. Each load
 * fetches one page, and whether that page is empty decides if loading goes on.
 */
package com.sw.catchfr.ui.home.goodslist

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.sw.catchfr.entity.GoodsToys

/**
 * Pages 1, 2, ... of one category, until a page comes back empty.
 */
class GoodsListDataSource(
    private val remoteDataSource: GoodsListRemoteDataSource,
    private val categoryId: String
) : PagingSource<Int, GoodsToys>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, GoodsToys> {
        return try {
            val page = params.key ?: 1
            val bean = remoteDataSource.getGoodsList(categoryId, page)
            // Example: a null key loads page 1. If it has items the next key is 2. If page 3 comes
            // back empty the key is null, and Paging stops asking for more.
            val nextPage = if (bean.data.isNotEmpty()) page + 1 else null
            // prevKey is null, so nothing ever loads backwards. The requested loadSize is ignored,
            // and the server decides how many items a page holds.
            LoadResult.Page(bean.data, null, nextPage)
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }

    /**
     * Null makes a refresh start again from the initial key, page 1.
     */
    override fun getRefreshKey(state: PagingState<Int, GoodsToys>): Int? = null
}
