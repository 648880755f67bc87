/*
 * Supplies a short comment preview for one goods item by fetching page 0 once and trimming it,
 * unlike the full list, which starts at page 1.
 */
package com.sw.catchfr.ui.home.goodsdatail

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.sw.catchfr.entity.CommentInfo

class CommentDataSource(private val remoteDataSource: GoodsDetailRemoteDataSource,private val goodsId:String) : PagingSource<Int, CommentInfo>() {
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, CommentInfo> {
        return try {
            val bean = remoteDataSource.fetchComments(goodsId,0)
            // Only a preview of at most two comments is shown, as a single page
            var data=bean.data
            if(data.size>2){
                data= data.subList(0,2)
            }

            // Null previous and next keys make this the only page, so Paging never asks for more.
            LoadResult.Page(data, null, null)
        } catch (e: Exception) {
            // Any failure is returned as an Error result.
            LoadResult.Error(e)
        }
    }

    /**
     * Refresh repeats the same single fetch.
     */
    override fun getRefreshKey(state: PagingState<Int, CommentInfo>): Int? = null
}
