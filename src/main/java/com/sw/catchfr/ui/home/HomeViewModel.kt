/*
 * Runs presenter calls in BaseViewModel's launch. Banner and tab results are posted to private
 * MutableLiveData that the screen reads through read-only LiveData, while click and close reports
 * are sent and their results dropped.
 */
package com.sw.catchfr.ui.home

import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.sw.catchfr.base.BaseViewModel
import com.sw.catchfr.core.base.Results
import com.sw.catchfr.entity.Banner
import com.sw.catchfr.entity.Category

class HomeViewModel @ViewModelInject constructor(
    private val presenter: HomePresenter
) : BaseViewModel() {

    private val _bannerLiveData = MutableLiveData<Results<List<Banner>>>()
    val bannerLiveData: LiveData<Results<List<Banner>>> = _bannerLiveData

    private val _tabLiveData = MutableLiveData<Results<List<Category>>>()
    val tabLiveData: LiveData<Results<List<Category>>> = _tabLiveData

    fun getBanner() {
        launch {
            // postValue works from any thread, but two posts made before the main thread handles
            // them reach observers as the last one only.
            _bannerLiveData.postValue(presenter.getBanner())
        }
    }

    fun getTab() {
        launch {
            _tabLiveData.postValue(presenter.getTab())
        }
    }

    /**
     * Reports a tap on a popup to the server; nothing is shown for the result.
     */
    fun clickBanner(id: String) {
        launch {
            presenter.clickBanner(id)
        }
    }

    fun closeBanner(id: String) {
        launch {
            presenter.closeBanner(id)
        }
    }
}
