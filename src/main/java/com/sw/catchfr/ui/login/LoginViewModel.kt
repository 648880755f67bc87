/*
 * Runs a WeChat or QQ login in the base view model's coroutine and reports on two streams.
 * loadingLiveData brackets the call, and stateLiveData carries the Results, success or failure,
 * for the screen.
 */
package com.sw.catchfr.ui.login

import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.sw.catchfr.base.BaseViewModel
import com.sw.catchfr.core.base.Results
import com.sw.catchfr.entity.UserInfo
import org.json.JSONObject

class LoginViewModel @ViewModelInject constructor(
    private val repository: LoginRepository
) : BaseViewModel() {

    private val _stateLiveData = MutableLiveData<Results<UserInfo>>()
    val stateLiveData: LiveData<Results<UserInfo>> = _stateLiveData

    fun loginWx(code: String) {
        launch {
            loadingLiveData.postValue(true)
            val result = repository.loginWx(code)
            // Loading is switched off before the result is posted. postValue lets both updates
            // come from a background thread.
            loadingLiveData.postValue(false)
            _stateLiveData.postValue(result)
        }
    }

    fun loginQQ(json: JSONObject) {
        launch {
            loadingLiveData.postValue(true)
            val result = repository.loginQQ(json)
            loadingLiveData.postValue(false)
            _stateLiveData.postValue(result)
        }
    }
}
