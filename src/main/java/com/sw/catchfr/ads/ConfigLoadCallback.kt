package com.sw.catchfr.ads

import android.app.Activity
import com.bytedance.msdk.api.v2.GMSettingConfigCallback
import java.lang.ref.WeakReference

internal class ConfigLoadCallback(
    private val reference: WeakReference<Activity>,
    private val callback: AdsManager.AdCallback
) : GMSettingConfigCallback {
    /**
     * Uses the cached token, so videoToken().token must be set before this callback fires.
     */
    override fun configLoad() {
        AdsManager.loadVideoAd(reference, callback, AdsManager.videoToken().token)
    }
}
