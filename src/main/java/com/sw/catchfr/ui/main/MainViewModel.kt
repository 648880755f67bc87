package com.sw.catchfr.ui.main

import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.sw.catchfr.base.BaseViewModel
import com.sw.catchfr.core.base.Results
import com.sw.catchfr.entity.PopupViewState

class MainViewModel @ViewModelInject constructor(
    private val repository: MainRepository
) : BaseViewModel() {

    private val _popupLiveData = MutableLiveData<PopupViewState>()
    val popupLiveData: LiveData<PopupViewState> = _popupLiveData

    private val _changeTabLiveData = MutableLiveData<Int>()
    val changeTabLiveData: LiveData<Int> = _changeTabLiveData

    private val _bindLiveData = MutableLiveData<Results<Any>>()
    val bindLiveData: LiveData<Results<Any>> = _bindLiveData

    private val _showbindLiveData = MutableLiveData<String>()
    val showbindLiveData: LiveData<String> = _showbindLiveData

    /**
     * The invite-code prompt is offered once per screen life.
     */
    private var inviteChecked = false

    fun refreshPopup() {
        launch {
            repository.refreshPopup()
        }
    }

    /**
     * Only a code-0 answer is shown; popups are shown once each by the observer.
     */
    fun getPopup() {
        launch {
            val response = repository.getPopup()
            if (response.code == 0) {
                _popupLiveData.postValue(PopupViewState(popupInfo = response.data))
            }
        }
    }

    /**
     * Asks the server for the user; an empty or "0" parent_id means no inviter is bound yet, so
     * the bind dialog is asked for.
     */
    fun checkInviteCode() {
        if (inviteChecked) return
        launch {
            val result = repository.getUserInfo()
            if (result is Results.Success) {
                inviteChecked = true
                val parentId = result.data.parent_id
                if (parentId.isEmpty() || parentId == "0") {
                    _showbindLiveData.postValue(result.data.id)
                }
            }
        }
    }

    fun bindInviteCode(code: String) {
        launch {
            _bindLiveData.postValue(repository.bindCode(code))
        }
    }

    fun changeTab(position: Int) {
        _changeTabLiveData.value = position
    }
}
