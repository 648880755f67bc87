/*
 * Gives the detail screen two kinds of access. Suspend calls run one request and hand its
 * BaseResponse to executeResp for a Results. Pager factories over the same remote source create a
 * new paging source for each generation.
 */
package com.sw.catchfr.ui.home.goodsdatail

import androidx.paging.Pager
import androidx.paging.PagingConfig
import com.sw.catchfr.core.base.Results
import com.sw.catchfr.core.base.repository.BaseRepositoryRemote
import com.sw.catchfr.entity.CommentInfo
import com.sw.catchfr.entity.CommentLikeInfo
import com.sw.catchfr.entity.GoodsDetail
import com.sw.catchfr.entity.GoodsHistoryInfo
import javax.inject.Inject

class GoodsDetailRepository @Inject constructor(
    remoteSource: GoodsDetailRemoteDataSource
) : BaseRepositoryRemote<GoodsDetailRemoteDataSource>(remoteSource) {

    suspend fun charge(goodsId: String): Results<Any> =
        executeResp(remoteDataSource.charge(goodsId))

    suspend fun getDetail(goodsId: String): Results<GoodsDetail> =
        executeResp(remoteDataSource.getDetail(goodsId))

    suspend fun likeComment(commentId: String): Results<CommentLikeInfo> =
        executeResp(remoteDataSource.likeComment(commentId))

    /**
     * The preview: one page of at most two comments.
     */
    fun commentPager(goodsId: String): Pager<Int, CommentInfo> =
        Pager(PagingConfig(pageSize = 10)) { CommentDataSource(remoteDataSource, goodsId) }

    /**
     * Uses the same config as commentPager, but is backed by CommentAllDataSource.
     */
    fun allCommentPager(goodsId: String): Pager<Int, CommentInfo> =
        Pager(PagingConfig(pageSize = 10)) { CommentAllDataSource(remoteDataSource, goodsId) }

    /**
     * With pageSize 10, the first load size defaults to 30, three times the page size.
     */
    fun historyPager(goodsId: String): Pager<Int, GoodsHistoryInfo> =
        Pager(PagingConfig(pageSize = 10)) { HistoryDataSource(remoteDataSource, goodsId) }
}
