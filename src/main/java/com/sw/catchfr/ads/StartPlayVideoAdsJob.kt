/*
 * Starts the video ad flow: it fetches an ad token from the API and caches it with a timestamp in
 * AdsManager.videoToken(). It then loads the video right away if the mediation config is ready, or
 * once the config arrives. Any exception shows an error toast on the UI thread.
 */
package com.sw.catchfr.ads

import android.app.Activity
import com.bytedance.msdk.api.v2.GMMediationAdSdk
import com.bytedance.msdk.api.v2.GMSettingConfigCallback
import java.lang.ref.WeakReference

internal suspend fun startPlayVideoAds(
    reference: WeakReference<Activity>,
    callback: AdsManager.AdCallback
) {
    try {
        val ads = UserManager.serviceManager.apiService().getAds().data
        AdsManager.videoToken().token = ads.token
        AdsManager.videoToken().time = System.currentTimeMillis()
        if (GMMediationAdSdk.configLoadSuccess()) {
            AdsManager.loadVideoAd(reference, callback, ads.token)
        } else {
            // Wait for the mediation config before loading the video ad
            GMMediationAdSdk.registerConfigCallback(object : GMSettingConfigCallback {
                override fun configLoad() {
                    AdsManager.loadVideoAd(reference, callback, ads.token)
                }
            })
        }
    } catch (e: Exception) {
        // If the activity has been collected, the failure passes silently.
        reference.get()?.let { it.runOnUiThread(VideoErrorToast(it)) }
    }
}
