/*
 * Holds the task screen's state. Banner results are merged into a BannerViewState, reward results
 * are posted as they arrive, and the paged task list is exposed as LiveData. Each fetch runs
 * inside launch and posts from that coroutine, so observers get values asynchronously.
 */
package com.sw.catchfr.ui.task

import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.sw.catchfr.base.BaseViewModel
import com.sw.catchfr.core.base.Results
import com.sw.catchfr.entity.BannerViewState
import com.sw.catchfr.entity.TaskInfo

class TaskViewModel @ViewModelInject constructor(
    private val repository: TaskRepository
) : BaseViewModel() {

    /**
     * Starts from BannerViewState.initial() so that value is never null; both branches of
     * getBanner copy it and throw if it is missing.
     */
    private val _bannerLiveData = MutableLiveData(BannerViewState.initial())
    val bannerLiveData: LiveData<BannerViewState> = _bannerLiveData

    private val _rewardLiveData = MutableLiveData<Results<TaskInfo>>()
    val rewardLiveData: LiveData<Results<TaskInfo>> = _rewardLiveData

    fun getBanner() {
        launch {
            when (val results = repository.getBanner()) {
                is Results.Error -> {
                    val state = _bannerLiveData.value
                        ?: throw NullPointerException("MutableLiveData<${BannerViewState::class.java}> not contain value.")
                    // On error, success is cleared, so the state never holds an old banner list
                    // and a new error together.
                    _bannerLiveData.postValue(
                        state.copy(error = results.exception, success = null)
                    )
                }
                is Results.Success -> {
                    val state = _bannerLiveData.value
                        ?: throw NullPointerException("MutableLiveData<${BannerViewState::class.java}> not contain value.")
                    _bannerLiveData.postValue(
                        state.copy(error = null, success = results.data)
                    )
                }
            }
        }
    }

    /**
     * As a getter, each read builds a new Pager and a new cached flow, so observers should read it
     * once and keep the LiveData.
     */
    val pagedListLiveData: LiveData<PagingData<TaskInfo>>
        get() = repository.getTaskPager().flow.cachedIn(viewModelScope).asLiveData()

    fun getTaskReward(taskId: String) {
        launch {
            val results = repository.getTaskReward(taskId)
            _rewardLiveData.postValue(results)
        }
    }
}
