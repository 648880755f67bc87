/*
 * Runs each invite request in its own coroutine and posts the repository's Results to a LiveData
 * that only that request writes, so each screen observes just its own answer. The poster detail,
 * the inviter binding and the F-code search and binding share nothing here but the repository, and
 * inviteSuc posts nothing at all.
 */
package com.sw.catchfr.ui.mine.invite

import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.sw.catchfr.base.BaseViewModel
import com.sw.catchfr.core.base.Results
import com.sw.catchfr.entity.BindInfo
import com.sw.catchfr.entity.FcodeInfo
import com.sw.catchfr.entity.FcodeReward
import com.sw.catchfr.entity.InviteInfo

/**
 * Serves the invite detail (posters), the inviter-code binding and the F-code screens.
 */
class InviteViewModel @ViewModelInject constructor(
    private val repository: InviteRepository,
) : BaseViewModel() {

    /**
     * Each private MutableLiveData is exposed only through its LiveData twin, so observers cannot
     * post results.
     */
    private val _inviteLiveData = MutableLiveData<Results<InviteInfo>>()
    val inviteLiveData: LiveData<Results<InviteInfo>> = _inviteLiveData

    private val _bindLiveData = MutableLiveData<Results<Any>>()
    val bindLiveData: LiveData<Results<Any>> = _bindLiveData

    private val _bindInfoLiveData = MutableLiveData<Results<BindInfo>>()
    val bindInfoLiveData: LiveData<Results<BindInfo>> = _bindInfoLiveData

    private val _searchLiveData = MutableLiveData<Results<FcodeInfo>>()
    val searchLiveData: LiveData<Results<FcodeInfo>> = _searchLiveData

    private val _bindFcodeLiveData = MutableLiveData<Results<FcodeReward>>()
    val bindFcodeLiveData: LiveData<Results<FcodeReward>> = _bindFcodeLiveData

    /**
     * postValue hands the value to the main thread; if two results are posted before it runs,
     * observers see only the last one.
     */
    fun getData() {
        launch {
            _inviteLiveData.postValue(repository.getInvite())
        }
    }

    /**
     * Tells the server a poster was shared; the result is not shown.
     */
    fun inviteSuc() {
        launch {
            repository.inviteSuc()
        }
    }

    fun bindCode(code: String) {
        launch {
            _bindLiveData.postValue(repository.bindCode(code))
        }
    }

    fun getBindData() {
        launch {
            _bindInfoLiveData.postValue(repository.getBindInfo())
        }
    }

    fun searchFCode(code: String) {
        launch {
            _searchLiveData.postValue(repository.searchFCode(code))
        }
    }

    /**
     * Takes an id rather than the code that searchFCode takes.
     */
    fun bindFCode(id: String) {
        launch {
            _bindFcodeLiveData.postValue(repository.bindFCode(id))
        }
    }
}
