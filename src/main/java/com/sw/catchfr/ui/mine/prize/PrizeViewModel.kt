/*
 * Holds the prize screen's state: the last detail result, the current delivery address and the
 * list of selected prizes. getData loads the detail and takes its address. requestOrder turns
 * chosen prizes into a JSON order and reloads the detail after success. selectAll and selectItem
 * measure the selection against the loaded detail list. That list is read through
 * _detailLiveData.value, and postValue updates that value later on the main thread, so both
 * methods see a fresh detail only after that dispatch.
 */
package com.sw.catchfr.ui.mine.prize

import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.sw.catchfr.base.BaseViewModel
import com.sw.catchfr.core.base.Results
import com.sw.catchfr.core.base.livedata.SingleLiveEvent
import com.sw.catchfr.entity.AddressInfo
import com.sw.catchfr.entity.PrizeEntity
import com.sw.catchfr.entity.PrizeInfo
import com.sw.catchfr.entity.PrizeRequest
import com.sw.catchfr.entity.RequestOrder
import com.sw.catchfr.utils.JsonUtils

class PrizeViewModel @ViewModelInject constructor(private val repository: PrizeRepository) : BaseViewModel() {
    private val _detailLiveData: MutableLiveData<Results<PrizeInfo>> = MutableLiveData()
    val detailLiveData: LiveData<Results<PrizeInfo>>
        get() = _detailLiveData

    private val _requestLiveData: SingleLiveEvent<Results<RequestOrder>> = SingleLiveEvent()
    val requestLiveData: SingleLiveEvent<Results<RequestOrder>>
        get() = _requestLiveData

    private val _addressLiveData: SingleLiveEvent<AddressInfo> = SingleLiveEvent()
    val addressLiveData: SingleLiveEvent<AddressInfo>
        get() = _addressLiveData

    /**
     * Holds the very PrizeEntity objects from the detail list, so remark changes made on them are
     * visible through both lists.
     */
    var mSelectListData: MutableList<PrizeEntity> = mutableListOf()

    var mAddressInfo: AddressInfo = AddressInfo()
        set(value) {
            field = value
        }

    fun changeAddress(addressInfo: AddressInfo) {
        mAddressInfo = addressInfo
        _addressLiveData.postValue(addressInfo)
    }

    /**
     * Copies the remark onto the first selected entry with the same id; a prize that is not
     * selected is left unchanged.
     */
    fun changeRemark(prizeEntity: PrizeEntity) {
        for (item in mSelectListData) {
            if (item.id == prizeEntity.id) {
                item.remark = prizeEntity.remark
                break
            }
        }
    }
    fun getData() {
        launch {
            val prizeInfo = repository.getDetail()
            _detailLiveData.postValue(prizeInfo)
            // On failure the previous address is kept.
            if (prizeInfo is Results.Success) {
                mAddressInfo = prizeInfo.data.address
            }
        }
    }

    fun requestOrder(addressId: String, prizeList: List<PrizeEntity>?) {
        launch {
            val prizeRequestList = mutableListOf<PrizeRequest>()
            // A null list still submits an order, with no items in it.
            prizeList?.let {
                for (item in it) {
                    // A missing remark is sent as an empty string, e.g. a prize with remark null
                    // becomes PrizeRequest(id, "").
                    prizeRequestList.add(PrizeRequest(item.id, item.remark ?: ""))
                }
            }

            val prizeRequestString = JsonUtils.toJson(prizeRequestList)
            val requestResult = repository.requestOrder(addressId, prizeRequestString)
            _requestLiveData.postValue(requestResult)

            if (requestResult is Results.Success) {
                // Reloading replaces the detail and address with the server's state after the
                // order.
                getData()
            }
        }
    }

    fun selectAll(isSelect: Boolean) {
        if (isSelect) {
            val prizeInfo = _detailLiveData.value
            // If no detail has loaded successfully, selecting all leaves the current selection as
            // it is.
            if (prizeInfo is Results.Success) {
                mSelectListData.clear()
                mSelectListData.addAll(prizeInfo.data.list)
            }
        } else {
            mSelectListData.clear()
        }
    }

    // Returns true when every prize of the loaded detail is selected.
    fun selectItem(prizeEntity: PrizeEntity, isSelect: Boolean): Boolean {
        if (isSelect) {
            // Membership uses PrizeEntity equality, so no prize is added twice.
            if (!mSelectListData.contains(prizeEntity)) {
                mSelectListData.add(prizeEntity)
            }
        } else {
            if (mSelectListData.contains(prizeEntity)) {
                mSelectListData.remove(prizeEntity)
            }
        }

        val prizeInfo = _detailLiveData.value
        // Only sizes are compared: with three prizes loaded and two already selected, selecting
        // the third gives 3 == 3, so the result is true.
        return when (prizeInfo) {
            is Results.Success -> mSelectListData.size == prizeInfo.data.list.size
            else -> false
        }
    }
}
