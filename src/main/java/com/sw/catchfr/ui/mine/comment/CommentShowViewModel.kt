package com.sw.catchfr.ui.mine.comment

import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.sw.catchfr.base.BaseViewModel
import com.sw.catchfr.core.base.Results

class CommentShowViewModel @ViewModelInject constructor(private val repository: CommentRepository) :
    BaseViewModel() {

    private val _uploadLiveData: MutableLiveData<Results<Any>> = MutableLiveData()
    val uploadLiveData: LiveData<Results<Any>> = _uploadLiveData

    /**
     * Uploads the comment with its photos (local file paths) for the order expressId; the loading
     * view shows while it runs.
     */
    fun uploadCommentShow(photos: ArrayList<String>, content: String, expressId: String) {
        launch {
            loadingLiveData.postValue(true)
            try {
                _uploadLiveData.postValue(repository.uploadCommentShow(photos, content, expressId))
            } finally {
                loadingLiveData.postValue(false)
            }
        }
    }
}
