/*
 * Maps full-screen video display events onto a task callback: showing reports onShow, and both
 * closing and failing to show report onFinish, so the caller hears onFinish whether the video
 * played or not; other events are ignored.
 */
package com.sw.catchfr.ads

import com.bytedance.msdk.api.AdError
import com.bytedance.msdk.api.v2.ad.fullvideo.GMFullVideoAdListener
import com.sw.catchfr.ui.task.TaskResultDialogFragment

class FullVideoAdListener(private val callback: TaskResultDialogFragment.TaskAdsCallback) : GMFullVideoAdListener {
    override fun onFullVideoAdShow() {
        callback.onShow()
    }

    override fun onFullVideoAdClick() {
    }

    override fun onFullVideoAdClosed() {
        callback.onFinish()
    }

    override fun onVideoComplete() {
    }

    override fun onSkippedVideo() {
    }

    override fun onVideoError() {
    }

    override fun onFullVideoAdShowFail(adError: AdError) {
        callback.onFinish()
    }

}
