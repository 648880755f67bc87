/*
 * Ends the splash screen by calling onFinish when the splash ad is dismissed, skipped or fails to
 * show; showing and clicking leave it running.
 */
package com.sw.catchfr.ads

import com.bytedance.msdk.api.AdError
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdListener
import java.lang.ref.WeakReference

class SplashAdListener(
    private val callback: AdsManager.SplashCallback,
    private val reference: WeakReference<*>
) : GMSplashAdListener {
    override fun onAdShow() {
    }

    override fun onAdShowFail(adError: AdError) {
        callback.onFinish()
    }

    override fun onAdClicked() {
    }

    override fun onAdDismiss() {
        callback.onFinish()
    }

    override fun onAdSkip() {
        callback.onFinish()
    }

}
