/*
 * Wraps the game screen's four REST calls on ServiceManager's API service. Each call suspends on
 * one request and passes the raw response up, so exceptions from the call reach the caller, such
 * as CatchHistoryDataSource.
 */
package com.sw.catchfr.ui.go.game

import com.sw.catchfr.core.base.BaseResponse
import com.sw.catchfr.core.base.repository.IRemoteDataSource
import com.sw.catchfr.data.remote.ServiceManager
import com.sw.catchfr.entity.GameCatchHistory
import com.sw.catchfr.entity.GameRoomInfo
import com.sw.catchfr.entity.GoNumInfo
import javax.inject.Inject

/**
 * The game screen's REST calls; each returns the raw response for GameRepository to unwrap.
 */
class GameRemoteDataSource @Inject constructor(
    private val serviceManager: ServiceManager
) : IRemoteDataSource {

    /**
     * roomId is sent as given, with no check for empty text.
     */
    suspend fun getGameRoom(roomId: String): BaseResponse<GameRoomInfo> =
        serviceManager.apiService().getGameRoom(roomId)

    suspend fun getGoNum(roomId: String): BaseResponse<GoNumInfo> =
        serviceManager.apiService().getGoNum(roomId)

    suspend fun payGame(roomId: String, code: String, tradeNo: String): BaseResponse<Any> =
        serviceManager.apiService().payGame(roomId, code, tradeNo)

    /**
     * page is sent unchanged, and CatchHistoryDataSource counts it from 1.
     */
    suspend fun getCatchHistory(roomId: String, page: Int): BaseResponse<List<GameCatchHistory>> =
        serviceManager.apiService().getCatchHistory(roomId, page)
}
