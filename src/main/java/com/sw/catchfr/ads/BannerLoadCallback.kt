/*
 * Fills a container with a loaded banner: on load the container is emptied and the banner view
 * added, and on a failed load it is just emptied, so no old banner stays on screen.
 */
package com.sw.catchfr.ads

import android.util.Log
import android.widget.FrameLayout
import com.bytedance.msdk.api.AdError
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAd
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAdLoadCallback

class BannerLoadCallback(
    private val layout: FrameLayout,
    private val ad: GMBannerAd
) : GMBannerAdLoadCallback {
    override fun onAdLoaded() {
        Log.e("lz6", "bannerview===${layout.width}_${layout.height}")
        layout.removeAllViews()
        val bannerView = ad.bannerView
        Log.e(
            "lz6",
            "banner===${bannerView?.width}_${bannerView?.height}"
        )
        // A null banner view leaves the container empty.
        bannerView?.let { layout.addView(it) }
    }

    override fun onAdFailedToLoad(adError: AdError) {
        layout.removeAllViews()
    }
}
