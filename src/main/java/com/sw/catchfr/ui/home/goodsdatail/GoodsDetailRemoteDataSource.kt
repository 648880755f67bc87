/*
 * Each method fetches the API service from ServiceManager at call time, makes one goods-detail
 * request and returns its BaseResponse unwrapped. GoodsDetailRepository turns the single calls
 * into Results.
 */
package com.sw.catchfr.ui.home.goodsdatail

import com.sw.catchfr.core.base.BaseResponse
import com.sw.catchfr.core.base.repository.IRemoteDataSource
import com.sw.catchfr.data.remote.ServiceManager
import com.sw.catchfr.entity.CommentInfo
import com.sw.catchfr.entity.CommentLikeInfo
import com.sw.catchfr.entity.GoodsDetail
import com.sw.catchfr.entity.GoodsHistoryInfo
import javax.inject.Inject

/**
 * The goods detail screens' server calls.
 */
class GoodsDetailRemoteDataSource @Inject constructor(
    private val serviceManager: ServiceManager
) : IRemoteDataSource {

    suspend fun getDetail(goodsId: String): BaseResponse<GoodsDetail> {
        return serviceManager.getApiService().getGoodsDetail(goodsId)
    }

    /**
     * charge goes to the exchange endpoint, and its response data is untyped.
     */
    suspend fun charge(goodsId: String): BaseResponse<Any> {
        return serviceManager.getApiService().exchangeGoods(goodsId)
    }

    /**
     * page goes to the server as given, so the caller decides which number is the first page.
     */
    suspend fun fetchComments(goodsId: String, page: Int): BaseResponse<List<CommentInfo>> {
        return serviceManager.getApiService().getGoodsComments(goodsId, page)
    }

    suspend fun likeComment(commentId: String): BaseResponse<CommentLikeInfo> {
        return serviceManager.getApiService().likeComment(commentId)
    }

    /**
     * Unlike fetchComments, this takes no page number.
     */
    suspend fun getHistory(goodsId: String): BaseResponse<List<GoodsHistoryInfo>> {
        return serviceManager.getApiService().getGoodsHistory(goodsId)
    }
}
