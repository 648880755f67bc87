/*
 * Sends address updates and deletes to the repository inside the base class's launch helper. Each
 * Results is posted to its own LiveData, so screens observe edits and deletions separately. The
 * repository's pager is exposed as paged LiveData.
 */
package com.sw.catchfr.ui.mine.address

import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn

import com.sw.catchfr.base.BaseViewModel
import com.sw.catchfr.core.base.Results
import com.sw.catchfr.entity.AddressInfo

class AddressDetailViewModel @ViewModelInject constructor(private val repository: AddressRepository) :
    BaseViewModel() {

    private val _addressLiveData: MutableLiveData<Results<Any>> = MutableLiveData<Results<Any>>()
    val addressLiveData: LiveData<Results<Any>> = _addressLiveData
    private val _deleteLiveData: MutableLiveData<Results<Any>> = MutableLiveData<Results<Any>>()
    val deleteLiveData: LiveData<Results<Any>> = _deleteLiveData

    fun changeAddress(addressInfo: AddressInfo) {
        launch {
            val results = repository.updateAddress(addressInfo)
            // postValue can be called from any thread. If several posts happen before the main
            // thread runs, observers see only the last one.
            _addressLiveData.postValue(results)
        }
    }

    fun delAddress(addressId: String) {
        launch {
            val results = repository.deleteAddress(addressId)
            _deleteLiveData.postValue(results)
        }
    }

    /**
     * cachedIn keeps loaded pages in viewModelScope so they survive re-collection, but each call
     * to this method builds a new flow.
     */
    fun pagedListLiveData(): LiveData<PagingData<AddressInfo>> =
        repository.pager().flow.cachedIn(viewModelScope).asLiveData()
}
