package com.sw.catchfr.entity

/**
 * The banner area of a screen: the banners loaded, or the error that kept them from loading.
 */
data class BannerViewState(
    val error: Throwable? = null,
    val success: List<Banner>? = null
) {
    companion object {
        fun initial(): BannerViewState = BannerViewState()
    }
}
