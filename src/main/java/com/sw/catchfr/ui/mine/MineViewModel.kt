/*
 * Exposes mine-screen state to the UI: a paged list of MineInfo, and the user-center result that
 * getTab loads in a coroutine and publishes through tabLiveData.
 */
package com.sw.catchfr.ui.mine

import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn

import com.sw.catchfr.base.BaseViewModel
import com.sw.catchfr.core.base.Results
import com.sw.catchfr.entity.MineInfo
import com.sw.catchfr.entity.UserCenterInfo

class MineViewModel @ViewModelInject constructor(
    private val repository: MineRepository,
) : BaseViewModel() {

    private val _tabLiveData = MutableLiveData<Results<UserCenterInfo>>()
    val tabLiveData: LiveData<Results<UserCenterInfo>> = _tabLiveData

    /**
     * Each read of this getter builds a new Pager, flow and LiveData; cachedIn keeps loaded pages
     * only for that one flow, within viewModelScope.
     */
    val pagedListLiveData: LiveData<PagingData<MineInfo>>
        get() {
            return repository.fetchMinePager().flow
                .cachedIn(viewModelScope)
                .asLiveData()
        }

    fun getTab() {
        launch {
            val loadTab = repository.getUserTab()
            // postValue can publish from whatever thread launch runs on.
            _tabLiveData.postValue(loadTab)
        }
    }
}
