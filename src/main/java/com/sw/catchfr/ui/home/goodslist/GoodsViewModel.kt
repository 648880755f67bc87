/*
 * Supplies a category's paged goods as LiveData. cachedIn keeps the loaded pages in the view model
 * scope, so they survive a new view while the view model lives.
 */
package com.sw.catchfr.ui.home.goodslist

import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.sw.catchfr.base.BaseViewModel
import com.sw.catchfr.entity.GoodsToys

class GoodsViewModel @ViewModelInject constructor(
    private val presenter: GoodsListPresenter
) : BaseViewModel() {

    fun pagedListLiveData(categoryId: String): LiveData<PagingData<GoodsToys>> {
        // Each call makes a new pager and cache, so callers must keep the result, as the
        // fragment's lazy property does.
        return presenter.goodsPager(categoryId)
            .flow
            .cachedIn(viewModelScope)
            .asLiveData()
    }
}
