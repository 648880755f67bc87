/*
 * Builds the pager for a category from the remote source held by the base repository. Each call
 * makes an independent pager.
 */
package com.sw.catchfr.ui.home.goodslist

import androidx.paging.Pager
import androidx.paging.PagingConfig
import com.sw.catchfr.core.base.repository.BaseRepositoryRemote
import com.sw.catchfr.entity.GoodsToys
import javax.inject.Inject

class GoodsListPresenter @Inject constructor(
    remote: GoodsListRemoteDataSource
) : BaseRepositoryRemote<GoodsListRemoteDataSource>(remote) {

    fun goodsPager(categoryId: String): Pager<Int, GoodsToys> =
        Pager(
            config = PagingConfig(
                pageSize = 10
            ),
            pagingSourceFactory = { GoodsListDataSource(remoteDataSource, categoryId) }
        )
}
