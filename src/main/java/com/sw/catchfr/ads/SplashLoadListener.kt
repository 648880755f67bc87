/*
 * Loads a splash ad into a weakly held container: on success the container is cleared and the ad
 * shown in it; a failed load calls onFinish.
 */
package com.sw.catchfr.ads

import android.widget.FrameLayout
import com.bytedance.msdk.api.AdError
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAd
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdLoadCallback
import java.lang.ref.WeakReference

class SplashLoadListener(
    private val ad: GMSplashAd,
    private val callback: AdsManager.SplashCallback,
    private val reference: WeakReference<FrameLayout>
) : GMSplashAdLoadCallback {
    override fun onSplashAdLoadSuccess() {
        // If the container has been collected, the ad is not shown and onFinish is not called
        // here.
        reference.get()?.apply {
            removeAllViews()
            ad.showAd(this)
        }
    }

    override fun onSplashAdLoadFail(adError: AdError) {
        callback.onFinish()
    }

    /**
     * A timeout ends the splash, as a failed load does.
     */
    override fun onAdLoadTimeout() {
        callback.onFinish()
    }

}
