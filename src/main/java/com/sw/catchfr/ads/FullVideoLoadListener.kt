/*
 * Shows a full-screen video as soon as it loads, on the activity given at construction, and
 * reports onFinish to the task callback if loading fails; the cached event is ignored.
 */
package com.sw.catchfr.ads

import android.app.Activity
import com.bytedance.msdk.api.AdError
import com.bytedance.msdk.api.v2.ad.fullvideo.GMFullVideoAd
import com.bytedance.msdk.api.v2.ad.fullvideo.GMFullVideoAdLoadCallback
import com.sw.catchfr.ui.task.TaskResultDialogFragment

class FullVideoLoadListener(
    private val ad: GMFullVideoAd,
    private val activity: Activity,
    private val callback: TaskResultDialogFragment.TaskAdsCallback
) : GMFullVideoAdLoadCallback {
    override fun onFullVideoAdLoad() {
        ad.showFullAd(activity)
    }

    override fun onFullVideoCached() {
    }

    override fun onFullVideoLoadFail(adError: AdError) {
        callback.onFinish()
    }

}
