package com.sw.catchfr.entity

/**
 * The goods detail screen: the goods loaded, or the error that kept it from loading.
 */
data class DetailViewState(
    val error: Throwable? = null,
    val detailInfo: GoodsDetail? = null
) {
    companion object {
        fun initial(): DetailViewState = DetailViewState()
    }
}
