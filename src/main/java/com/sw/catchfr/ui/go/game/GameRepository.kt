/*
 * Gives the game screen its data as Results. The suspend calls pass each raw response from
 * GameRemoteDataSource through executeResp. getCatchHistory builds a Pager whose factory makes a
 * fresh CatchHistoryDataSource for each generation, as Paging needs after an invalidate or
 * refresh.
 */
package com.sw.catchfr.ui.go.game

import android.annotation.SuppressLint
import androidx.annotation.MainThread
import androidx.paging.Pager
import androidx.paging.PagingConfig
import com.sw.catchfr.core.base.Results
import com.sw.catchfr.core.base.repository.BaseRepositoryRemote
import com.sw.catchfr.entity.GameCatchHistory
import com.sw.catchfr.entity.GameRoomInfo
import com.sw.catchfr.entity.GoNumInfo
import javax.inject.Inject

@SuppressLint("CheckResult")
class GameRepository @Inject constructor(
    remote: GameRemoteDataSource
) : BaseRepositoryRemote<GameRemoteDataSource>(remote) {

    suspend fun getGameRoom(roomId: String): Results<GameRoomInfo> =
        executeResp(remoteDataSource.getGameRoom(roomId))

    suspend fun getGoNum(roomId: String): Results<GoNumInfo> =
        executeResp(remoteDataSource.getGoNum(roomId))

    /**
     * Pays for the round the server has just started (game.gameStart carries the code and trade
     * number).
     */
    suspend fun payGame(roomId: String, code: String, tradeNo: String): Results<Any> =
        executeResp(remoteDataSource.payGame(roomId, code, tradeNo))

    /**
     * Each call returns a new Pager with pages of 10 items, so every new Pager loads the history
     * for roomId again from page 1.
     */
    @MainThread
    fun getCatchHistory(roomId: String): Pager<Int, GameCatchHistory> =
        Pager(
            config = PagingConfig(pageSize = 10),
            pagingSourceFactory = { CatchHistoryDataSource(remoteDataSource, roomId) }
        )
}
