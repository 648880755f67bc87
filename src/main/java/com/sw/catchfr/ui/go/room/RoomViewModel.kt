/*
 * Exposes a goods id's room items as LiveData, with cachedIn keeping loaded pages in
 * viewModelScope; each call builds a new Pager and its own cache.
 */
package com.sw.catchfr.ui.go.room

import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.sw.catchfr.base.BaseViewModel
import com.sw.catchfr.entity.ToyRoomItem

class RoomViewModel @ViewModelInject constructor(
    private val repository: RoomRepository
) : BaseViewModel() {
    fun pagedListLiveData(goodsId: String): LiveData<PagingData<ToyRoomItem>> = repository.fetchRoomPager(goodsId).flow.cachedIn(viewModelScope).asLiveData()
}
