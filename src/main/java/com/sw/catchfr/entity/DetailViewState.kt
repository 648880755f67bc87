package com.sw.catchfr.entity

/**
 * The goods detail screen: the goods loaded, or the error that kept it from loading. The view
 * model writes the goods as [goods]; the screens read them as [detailInfo].
 */
data class DetailViewState(
    val error: Throwable? = null,
    val goods: GoodsDetail? = null
) {
    val detailInfo: GoodsDetail?
        get() = goods

    companion object {
        fun initial(): DetailViewState = DetailViewState()
    }
}
