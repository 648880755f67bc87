package com.sw.catchfr.data.remote

import com.sw.catchfr.core.base.BaseResponse
import com.sw.catchfr.entity.AddressInfo
import com.sw.catchfr.entity.AppCheck
import com.sw.catchfr.entity.AppConfig
import com.sw.catchfr.entity.Banner
import com.sw.catchfr.entity.BindInfo
import com.sw.catchfr.entity.Category
import com.sw.catchfr.entity.CoinRecord
import com.sw.catchfr.entity.CommentInfo
import com.sw.catchfr.entity.CommentLikeInfo
import com.sw.catchfr.entity.FcodeInfo
import com.sw.catchfr.entity.FcodeReward
import com.sw.catchfr.entity.GameCatchHistory
import com.sw.catchfr.entity.GameHistory
import com.sw.catchfr.entity.GameRoomInfo
import com.sw.catchfr.entity.GoNumInfo
import com.sw.catchfr.entity.GoToys
import com.sw.catchfr.entity.GoodsDetail
import com.sw.catchfr.entity.GoodsHistoryInfo
import com.sw.catchfr.entity.GoodsToys
import com.sw.catchfr.entity.InviteInfo
import com.sw.catchfr.entity.NewTaskInfo
import com.sw.catchfr.entity.OrderDetail
import com.sw.catchfr.entity.PopupEntity
import com.sw.catchfr.entity.PrizeInfo
import com.sw.catchfr.entity.RequestOrder
import com.sw.catchfr.entity.TaskInfo
import com.sw.catchfr.entity.ToyRoom
import com.sw.catchfr.entity.UserCenterInfo
import com.sw.catchfr.entity.UserInfo
import com.sw.catchfr.entity.VideoToken
import com.sw.catchfr.entity.WebSocketInfo
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

/**
 * The server's HTTP API. Every reply is a [BaseResponse] (code 0 = success).
 */
interface ApiService {

    // App start

    @GET("api/app/config")
    suspend fun getAppConfig(): BaseResponse<AppConfig>

    /** Whether the app runs in check mode. */
    @GET("api/app/check")
    suspend fun getAppCheck(): BaseResponse<AppCheck>

    /** The game WebSocket's address. */
    @GET("api/app/ws")
    suspend fun getWsInfo(): BaseResponse<WebSocketInfo>

    /** Reports that the user opened a push message. */
    @FormUrlEncoded
    @POST("api/push/click")
    suspend fun clickPushMsg(@Field("token") token: String): BaseResponse<Any>

    // Login and the user

    @FormUrlEncoded
    @POST("api/login/wx")
    suspend fun loginWx(@Field("code") code: String): BaseResponse<UserInfo>

    @FormUrlEncoded
    @POST("api/login/qq")
    suspend fun loginQQ(
        @Field("openId") openId: String,
        @Field("accessToken") accessToken: String
    ): BaseResponse<UserInfo>

    @GET("api/user/info")
    suspend fun getUserInfo(): BaseResponse<UserInfo>

    @GET("api/user/center")
    suspend fun getUserCenterInfo(): BaseResponse<UserCenterInfo>

    /** Games played, a page at a time. */
    @GET("api/user/games")
    suspend fun getGameHistory(@Query("page") page: Int): BaseResponse<List<GameHistory>>

    /** Coin ([type] 0) or diamond ([type] 1) records, a page at a time. */
    @GET("api/user/coins")
    suspend fun getCoinList(@Query("type") type: Int, @Query("page") page: Int): BaseResponse<List<CoinRecord>>

    // Pop-ups and banners

    @GET("api/popup/list")
    suspend fun getPopup(): BaseResponse<List<PopupEntity>>

    /** Asks for today's pop-ups to be shown again. */
    @POST("api/popup/refresh")
    suspend fun refreshPopup(): BaseResponse<Any>

    /** The banners of one page ([type] 1 home, 3 task, 4 go). */
    @GET("api/banner/list")
    suspend fun getBanner(@Query("type") type: Int): BaseResponse<List<Banner>>

    @FormUrlEncoded
    @POST("api/banner/click")
    suspend fun clickBanner(@Field("id") id: String): BaseResponse<Any>

    @FormUrlEncoded
    @POST("api/banner/close")
    suspend fun closeBanner(@Field("id") id: String): BaseResponse<Any>

    // Goods (exchanged for diamonds)

    @GET("api/goods/category")
    suspend fun getGoodsCategory(): BaseResponse<List<Category>>

    @GET("api/goods/list")
    suspend fun getGoodsList(
        @Query("categoryId") categoryId: String,
        @Query("page") page: Int
    ): BaseResponse<List<GoodsToys>>

    @GET("api/goods/detail")
    suspend fun getGoodsDetail(@Query("goodsId") goodsId: String): BaseResponse<GoodsDetail>

    @FormUrlEncoded
    @POST("api/goods/exchange")
    suspend fun exchangeGoods(@Field("goodsId") goodsId: String): BaseResponse<Any>

    @GET("api/goods/comments")
    suspend fun getGoodsComments(
        @Query("goodsId") goodsId: String,
        @Query("page") page: Int
    ): BaseResponse<List<CommentInfo>>

    @GET("api/goods/history")
    suspend fun getGoodsHistory(@Query("goodsId") goodsId: String): BaseResponse<List<GoodsHistoryInfo>>

    @FormUrlEncoded
    @POST("api/comment/like")
    suspend fun likeComment(@Field("commentId") commentId: String): BaseResponse<CommentLikeInfo>

    // Toys, rooms and the game

    @GET("api/toy/list")
    suspend fun getGoToys(): BaseResponse<List<GoToys>>

    /** The rooms holding the toy [id]. */
    @GET("api/toy/rooms")
    suspend fun getToyRoom(@Query("id") id: String): BaseResponse<ToyRoom>

    @GET("api/room/info")
    suspend fun getGameRoom(@Query("roomId") roomId: String): BaseResponse<GameRoomInfo>

    @GET("api/room/go")
    suspend fun getGoNum(@Query("roomId") roomId: String): BaseResponse<GoNumInfo>

    /** Pays the coins for the game the WebSocket started. */
    @FormUrlEncoded
    @POST("api/room/pay")
    suspend fun payGame(
        @Field("roomId") roomId: String,
        @Field("code") code: String,
        @Field("tradeNo") tradeNo: String
    ): BaseResponse<Any>

    @GET("api/room/catches")
    suspend fun getCatchHistory(
        @Query("roomId") roomId: String,
        @Query("page") page: Int
    ): BaseResponse<List<GameCatchHistory>>

    // Tasks

    @GET("api/task/list")
    suspend fun getNewTasks(): BaseResponse<List<NewTaskInfo>>

    /** Takes the reward of a finished task. */
    @FormUrlEncoded
    @POST("api/task/reward")
    suspend fun getTaskReward(@Field("taskId") taskId: String): BaseResponse<TaskInfo>

    /** Today's sign-in, with its reward. */
    @POST("api/task/sign")
    suspend fun signIn(): BaseResponse<TaskInfo>

    // Reward videos

    @GET("api/ads/token")
    suspend fun getAds(): BaseResponse<VideoToken>

    // Prizes, orders and comments

    @GET("api/prize/info")
    suspend fun fetchPrizeInfo(): BaseResponse<PrizeInfo>

    /** Ships prizes ([info]: a JSON list of {id, remark}) to the address [userId]. */
    @FormUrlEncoded
    @POST("api/prize/ship")
    suspend fun submitOrder(
        @Field("addressId") userId: String,
        @Field("prizes") info: String
    ): BaseResponse<RequestOrder>

    @GET("api/order/list")
    suspend fun getOrderList(@Query("page") page: Int): BaseResponse<OrderDetail>

    /** Confirms that an order's prizes arrived. */
    @FormUrlEncoded
    @POST("api/order/confirm")
    suspend fun chargeGoods(@Field("orderId") orderId: String): BaseResponse<Any>

    @FormUrlEncoded
    @POST("api/order/share")
    suspend fun shareOrder(@Field("orderId") orderId: String): BaseResponse<Any>

    @Multipart
    @POST("api/order/comment")
    suspend fun uploadCommentShow(
        @Part("expressId") expressId: RequestBody,
        @Part("content") content: RequestBody,
        @Part images: List<MultipartBody.Part>
    ): BaseResponse<Any>

    // Addresses

    @GET("api/address/list")
    suspend fun fetchAddresses(): BaseResponse<List<AddressInfo>>

    /** Adds the address (empty id) or changes it. */
    @POST("api/address/save")
    suspend fun updateAddress(@Body addressInfo: AddressInfo): BaseResponse<Any>

    @FormUrlEncoded
    @POST("api/address/delete")
    suspend fun deleteAddress(@Field("id") addressId: String): BaseResponse<Any>

    // Invites and F-codes

    @GET("api/invite/bind")
    suspend fun getBindInfo(): BaseResponse<BindInfo>

    /** Binds the inviter's code. */
    @FormUrlEncoded
    @POST("api/invite/bind")
    suspend fun bindCode(@Field("code") code: String): BaseResponse<Any>

    @GET("api/invite/info")
    suspend fun getInvite(): BaseResponse<InviteInfo>

    /** Reports that the user shared an invite. */
    @POST("api/invite/share")
    suspend fun inviteSuc(): BaseResponse<Any>

    @GET("api/fcode/search")
    suspend fun searchFCode(@Query("code") code: String): BaseResponse<FcodeInfo>

    /** Takes the F-code found by [searchFCode] (its id). */
    @FormUrlEncoded
    @POST("api/fcode/bind")
    suspend fun bindFCode(@Field("id") code: String): BaseResponse<FcodeReward>
}
