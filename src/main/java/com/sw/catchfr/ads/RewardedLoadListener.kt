/*
 * Handles the load stage of a rewarded video: once loaded it is shown on the weakly held activity,
 * and a failed load ends the flow with onFinish and a toast; the cached event is ignored.
 */
package com.sw.catchfr.ads

import android.app.Activity
import android.widget.Toast
import com.bytedance.msdk.api.AdError
import com.bytedance.msdk.api.v2.ad.reward.GMRewardAd
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdLoadCallback
import com.sw.catchfr.R
import com.sw.catchfr.base.MainApplication
import java.lang.ref.WeakReference

class RewardedLoadListener(
    private val ad: GMRewardAd,
    private val reference: WeakReference<Activity>,
    private val callback: AdsManager.AdCallback,
    private val token: String
) : GMRewardedAdLoadCallback {
    /**
     * Shows immediately on load, not after caching, on the activity if it is still there.
     */
    override fun onRewardVideoAdLoad() {
        // If the activity is gone or finishing, nothing is shown and the callback is not told.
        reference.get()?.takeIf { !it.isFinishing }?.let { ad.showRewardAd(it) }
    }

    override fun onRewardVideoCached() {
    }

    override fun onRewardVideoLoadFail(adError: AdError) {
        callback.onFinish()
        Toast.makeText(
            MainApplication.context,
            R.string.video_error,
            Toast.LENGTH_SHORT
        ).show()
    }
}
