/*
 * Pages through all comments of one goods item, starting at page 1 and forward only.
 */
package com.sw.catchfr.ui.home.goodsdatail

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.sw.catchfr.entity.CommentInfo

class CommentAllDataSource(private val remoteDataSource: GoodsDetailRemoteDataSource,private val goodsId:String) : PagingSource<Int, CommentInfo>() {
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, CommentInfo> {
        return try {
            val page = params.key ?: 1
            val bean = remoteDataSource.fetchComments(goodsId,page)
            // An empty page ends paging: if page 3 has items the next key is 4, and if it is empty
            // the key is null.
            val nextPage = if (bean.data.isNotEmpty()) page + 1 else null
            LoadResult.Page(bean.data, null, nextPage)
        } catch (e: Exception) {
            // Failures become an Error result that Paging reports as load state.
            LoadResult.Error(e)
        }
    }

    /**
     * A null key makes every refresh start again at page 1.
     */
    override fun getRefreshKey(state: PagingState<Int, CommentInfo>): Int? = null
}
