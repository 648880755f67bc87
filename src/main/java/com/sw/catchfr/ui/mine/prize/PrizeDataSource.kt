package com.sw.catchfr.ui.mine.prize

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.sw.catchfr.entity.PrizeEntity
import com.sw.catchfr.entity.PrizeInfo

/**
 * Pages over the prizes of an already loaded PrizeInfo: the whole list is one page.
 */
class PrizeDataSource(private val prizeInfo: PrizeInfo) : PagingSource<Int, PrizeEntity>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, PrizeEntity> {
        return LoadResult.Page(prizeInfo.list, null, null)
    }

    override fun getRefreshKey(state: PagingState<Int, PrizeEntity>): Int? = null
}
