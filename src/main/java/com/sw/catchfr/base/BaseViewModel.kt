package com.sw.catchfr.base

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Base of the app's view models: [loadingLiveData] drives the screen's loading spinner, and
 * [launch] runs work for as long as the view model lives.
 */
open class BaseViewModel : ViewModel() {

    val loadingLiveData = MutableLiveData<Boolean>()

    /**
     * Runs [block] in the view model's scope. A request that fails by throwing (no network, a
     * reply that cannot be read) ends the block and is logged, so it cannot take the app down.
     */
    fun launch(block: suspend CoroutineScope.() -> Unit): Job = viewModelScope.launch {
        try {
            block()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Log.w(TAG, "request failed", e)
        }
    }

    private companion object {
        const val TAG = "BaseViewModel"
    }
}
