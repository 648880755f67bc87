/*
 * Exposes the go page's data as LiveData. Banners arrive only after getBanner is called. Toy pages
 * stream from the repository's Pager.
 */
package com.sw.catchfr.ui.go

import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.sw.catchfr.base.BaseViewModel
import com.sw.catchfr.core.base.Results
import com.sw.catchfr.entity.Banner
import com.sw.catchfr.entity.GoToys

class GoViewModel @ViewModelInject constructor(
    private val repository: GoRepository
) : BaseViewModel() {

    private val _bannerLiveData = MutableLiveData<Results<List<Banner>>>()
    val bannerLiveData: LiveData<Results<List<Banner>>>
        get() = _bannerLiveData

    fun getBanner() {
        launch {
            val result = repository.getBanner()
            // postValue can be called off the main thread, and observers receive the result later
            // on the main thread.
            _bannerLiveData.postValue(result)
        }
    }

    val pagedListLiveData: LiveData<PagingData<GoToys>>
        get() = repository.fetchToyPager().flow.cachedIn(viewModelScope).asLiveData()
}
