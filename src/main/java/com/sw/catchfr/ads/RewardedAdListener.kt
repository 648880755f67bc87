/*
 * Reacts to a rewarded video while it plays: a verified reward goes to
 * AdsManager.onRewardVerified, a playback error ends the flow with onFinish and a toast, and a
 * failed show starts a new load with the same token; other events do nothing.
 */
package com.sw.catchfr.ads

import android.app.Activity
import android.widget.Toast
import com.bytedance.msdk.api.AdError
import com.bytedance.msdk.api.reward.RewardItem
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdListener
import com.sw.catchfr.R
import com.sw.catchfr.base.MainApplication
import java.lang.ref.WeakReference

class RewardedAdListener(
    private val reference: WeakReference<Activity>,
    private val callback: AdsManager.AdCallback,
    private val token: String
) : GMRewardedAdListener {
    override fun onRewardedAdShow() {

    }

    override fun onRewardClick() {
    }

    override fun onRewardedAdClosed() {

    }

    override fun onVideoComplete() {

    }

    override fun onVideoError() {
        callback.onFinish()
        Toast.makeText(
            MainApplication.context,
            R.string.video_data_error,
            Toast.LENGTH_SHORT
        ).show()
    }

    override fun onRewardVerify(rewardItem: RewardItem) {
        AdsManager.onRewardVerified(reference, callback)
    }

    override fun onSkippedVideo() {

    }

    override fun onRewardedAdShowFail(adError: AdError) {
        // The retry uses the token given at construction, not the value cached in videoToken().
        AdsManager.loadVideoAd(reference, callback, token)
    }

}
