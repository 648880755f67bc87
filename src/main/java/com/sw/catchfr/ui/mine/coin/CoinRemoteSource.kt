package com.sw.catchfr.ui.mine.coin

import com.sw.catchfr.core.base.BaseResponse
import com.sw.catchfr.core.base.repository.IRemoteDataSource
import com.sw.catchfr.data.remote.ServiceManager
import com.sw.catchfr.entity.CoinRecord
import com.sw.catchfr.entity.GameHistory
import javax.inject.Inject

/**
 * The user's paged records: games played, and the coin or diamond ledger.
 */
class CoinRemoteSource @Inject constructor(
    private val apiService: ServiceManager,
) : IRemoteDataSource {

    suspend fun fetchGameHistory(page: Int): BaseResponse<List<GameHistory>> =
        apiService.api().getGameHistory(page)

    /**
     * type 0 is the coin ledger, 1 the diamond ledger.
     */
    suspend fun fetchCoinList(type: Int, page: Int): BaseResponse<List<CoinRecord>> =
        apiService.api().getCoinList(type, page)
}
