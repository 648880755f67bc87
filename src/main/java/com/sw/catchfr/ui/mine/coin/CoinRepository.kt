/*
 * Builds the two pagers behind the game-history and ledger screens from one CoinRemoteSource, each
 * with a page size of 10. Each call makes a new Pager, whose factory makes a fresh data source on
 * every refresh.
 */
package com.sw.catchfr.ui.mine.coin

import androidx.paging.Pager
import androidx.paging.PagingConfig
import com.sw.catchfr.core.base.repository.BaseRepositoryRemote
import com.sw.catchfr.entity.CoinRecord
import com.sw.catchfr.entity.GameHistory
import javax.inject.Inject

class CoinRepository @Inject constructor(
    remoteSource: CoinRemoteSource,
) : BaseRepositoryRemote<CoinRemoteSource>(remoteSource) {

    fun gameHistoryPager(): Pager<Int, GameHistory> = Pager(
        config = PagingConfig(10),
        pagingSourceFactory = { GameHistoryDataSource(remoteDataSource) })

    fun coinPager(type: Int): Pager<Int, CoinRecord> = Pager(
        config = PagingConfig(10),
        pagingSourceFactory = { CoinDataSource(remoteDataSource, type) })
}
