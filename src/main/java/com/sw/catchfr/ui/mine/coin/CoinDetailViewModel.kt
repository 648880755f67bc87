package com.sw.catchfr.ui.mine.coin

import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.sw.catchfr.base.BaseViewModel
import com.sw.catchfr.entity.CoinRecord
import com.sw.catchfr.entity.GameHistory

/**
 * The paged records of the game-history and coin/diamond screens. Each call builds a new pager,
 * so call it once per screen.
 */
class CoinDetailViewModel @ViewModelInject constructor(
    private val repository: CoinRepository,
) : BaseViewModel() {

    fun pagedGameListLiveData(): LiveData<PagingData<GameHistory>> =
        repository.gameHistoryPager().flow
            .cachedIn(viewModelScope)
            .asLiveData()

    fun pagedCoinListLiveData(type: Int): LiveData<PagingData<CoinRecord>> =
        repository.coinPager(type).flow
            .cachedIn(viewModelScope)
            .asLiveData()
}
