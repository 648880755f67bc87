/*
 * Holds the goods detail screen's state: a DetailViewState updated from repository.getDetail, a
 * charge result and a comment-like result, each posted from work started by the inherited launch.
 * Paged comment and history lists come from repository pagers, cached in viewModelScope and
 * exposed as LiveData. mGoodsId is shared by chargeGoods and the two pagers that take no id, so it
 * must be assigned before those are called, while getData and pagedAllCommentListLiveData take
 * their id as an argument.
 */
package com.sw.catchfr.ui.home.goodsdatail

import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.sw.catchfr.base.BaseViewModel
import com.sw.catchfr.core.base.Results
import com.sw.catchfr.entity.CommentInfo
import com.sw.catchfr.entity.CommentLikeInfo
import com.sw.catchfr.entity.DetailViewState
import com.sw.catchfr.entity.GoodsDetail
import com.sw.catchfr.entity.GoodsHistoryInfo

class GoodsDetailViewModel @ViewModelInject constructor(
    private val repository: GoodsDetailRepository
) : BaseViewModel() {

    /**
     * Seeded with DetailViewState.initial(), so getData can always read a current state and copy
     * it.
     */
    private val _detailLiveData = MutableLiveData<DetailViewState>(DetailViewState.initial())
    val detailLiveData: LiveData<DetailViewState> = _detailLiveData

    private val _chargeLiveData = MutableLiveData<Results<Any>>()
    val chargeLiveData: LiveData<Results<Any>> = _chargeLiveData

    private val _likeCommentData = MutableLiveData<Results<CommentLikeInfo>>()
    val likeCommentData: LiveData<Results<CommentLikeInfo>> = _likeCommentData

    /**
     * Read at call time by chargeGoods, pagedHistoryListLiveData and pagedListLiveData, so
     * assigning it later does not affect pagers already built.
     */
    var mGoodsId: String = ""

    fun chargeGoods() {
        launch {
            // The result, success or error, is posted unchanged for observers to handle.
            val result = repository.charge(mGoodsId)
            _chargeLiveData.postValue(result)
        }
    }

    fun getData(goodsId: String) {
        launch {
            // The goodsId argument is not stored in mGoodsId, so loading details does not change the
            // id used by chargeGoods or the pagers.
            when (val response = repository.getDetail(goodsId)) {
                is Results.Success<GoodsDetail> -> {
                    val state = _detailLiveData.value
                        ?: throw NullPointerException("MutableLiveData<${DetailViewState::class.java}> not contain value.")
                    // copy keeps every other field of the state and clears any earlier error once
                    // the detail loads.
                    _detailLiveData.postValue(
                        state.copy(error = null, detailInfo = response.data)
                    )
                }

                is Results.Error -> {
                    val state = _detailLiveData.value
                        ?: throw NullPointerException("MutableLiveData<${DetailViewState::class.java}> not contain value.")
                    // Clearing detailInfo on error means observers never see an old detail shown
                    // next to a new error.
                    _detailLiveData.postValue(
                        state.copy(error = response.exception, detailInfo = null)
                    )
                }
            }
        }
    }

    fun likeComment(commentId: String) {
        launch {
            val response = repository.likeComment(commentId)
            when (response) {
                is Results.Success<CommentLikeInfo> -> {
                    // Tags the returned like info with the requested id so an observer can tell
                    // which comment it belongs to.
                    response.data.also { it.commentId = commentId }
                }
                else -> {}
            }
            // Error results are posted too, without the id tag.
            _likeCommentData.postValue(response)
        }
    }

    fun pagedAllCommentListLiveData(goodId: String): LiveData<PagingData<CommentInfo>> {
        // Each call builds a new pager and flow; cachedIn keeps loaded pages for new collectors
        // until viewModelScope ends.
        return repository.allCommentPager(goodId)
            .flow
            .cachedIn(viewModelScope)
            .asLiveData()
    }

    fun pagedHistoryListLiveData(): LiveData<PagingData<GoodsHistoryInfo>> {
        return repository.historyPager(mGoodsId)
            .flow
            .cachedIn(viewModelScope)
            .asLiveData()
    }

    fun pagedListLiveData(): LiveData<PagingData<CommentInfo>> {
        return repository.commentPager(mGoodsId)
            .flow
            .cachedIn(viewModelScope)
            .asLiveData()
    }
}
