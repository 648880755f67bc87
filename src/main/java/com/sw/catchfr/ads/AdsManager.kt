package com.sw.catchfr.ads

import android.app.Activity
import android.widget.FrameLayout
import com.bytedance.msdk.api.v2.GMAdConfig
import com.bytedance.msdk.api.v2.GMMediationAdSdk
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAd
import com.bytedance.msdk.api.v2.ad.fullvideo.GMFullVideoAd
import com.bytedance.msdk.api.v2.ad.reward.GMRewardAd
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAd
import com.bytedance.msdk.api.v2.slot.GMAdSlotBanner
import com.bytedance.msdk.api.v2.slot.GMAdSlotFullVideo
import com.bytedance.msdk.api.v2.slot.GMAdSlotRewardVideo
import com.bytedance.msdk.api.v2.slot.GMAdSlotSplash
import com.sw.catchfr.R
import com.sw.catchfr.base.MainApplication
import com.sw.catchfr.entity.VideoToken
import com.sw.catchfr.ui.task.TaskResultDialogFragment
import com.sw.catchfr.utils.getStringText
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * The ads entry point (GroMore mediation). Splash, banner, reward and full-screen video ads are
 * built here and reported through the listener classes of this package; the video token cache is
 * the one OldAdsManager keeps.
 */
object AdsManager {

    private const val APP_ID = "YOUR_GROMORE_APP_ID"
    private const val SPLASH_ID = "YOUR_GROMORE_SPLASH_ID"
    private const val BANNER_ID = "YOUR_GROMORE_BANNER_ID"
    private const val REWARD_ID = "YOUR_GROMORE_REWARD_ID"
    private const val FULL_VIDEO_ID = "YOUR_GROMORE_FULL_VIDEO_ID"
    private var isInit = false

    interface AdCallback {
        fun onFinish()
        fun onReward()
    }

    interface SplashCallback {
        fun onFinish()
    }

    interface AdsPlayResult {
        fun onError()
        fun onReward()
    }

    /**
     * Fetches an ad token from the server, then plays a reward video. onReward comes once the
     * reward is verified; any failure reports onError.
     */
    fun showRewardAd(reference: WeakReference<Activity>, result: AdsPlayResult) {
        GlobalScope.launch(Dispatchers.Main) {
            startPlayVideoAds(reference, object : AdCallback {
                override fun onFinish() {
                    result.onError()
                }

                override fun onReward() {
                    result.onReward()
                }
            })
        }
    }

    /**
     * Starts the ad SDKs once.
     */
    fun init() {
        OldAdsManager.initAds()
        if (isInit) {
            return
        }
        GMMediationAdSdk.initialize(
            MainApplication.getContext(),
            GMAdConfig.Builder()
                .setAppId(APP_ID)
                .setAppName(getStringText(R.string.app_name))
                .build()
        )
        isInit = true
    }

    fun init(activity: Activity) {
        OldAdsManager.initVideoAds(activity)
    }

    fun videoToken(): VideoToken {
        return OldAdsManager.getMVideoToken()
    }

    fun loadSplashAd(reference: WeakReference<FrameLayout>, callback: SplashCallback) {
        val container = reference.get()
        val activity = container?.context as? Activity
        if (container == null || activity == null) {
            callback.onFinish()
            return
        }
        val ad = GMSplashAd(activity, SPLASH_ID)
        ad.setAdSplashListener(SplashAdListener(callback, reference))
        ad.loadAd(GMAdSlotSplash.Builder().build(), SplashLoadListener(ad, callback, reference))
    }

    /**
     * Type 0 is a screen-wide banner 160 high; type 1 fills the container (a dialog's ad area).
     */
    fun loadBanner(
        activityReference: WeakReference<Activity>,
        layoutReference: WeakReference<FrameLayout>,
        type: Int
    ) {
        val activity = activityReference.get() ?: return
        val layout = layoutReference.get() ?: return
        val ad = GMBannerAd(activity, BANNER_ID)
        val slot = if (type == OldAdsManager.BANNER_TYPE_DIALOG) {
            GMAdSlotBanner.Builder().setImageAdSize(layout.width, layout.height).build()
        } else {
            GMAdSlotBanner.Builder().setImageAdSize(layout.resources.displayMetrics.widthPixels, 160).build()
        }
        ad.loadAd(slot, BannerLoadCallback(layout, ad))
    }

    /**
     * The token is the server's id for this play; the ad network hands it back for verification.
     */
    fun loadVideoAd(reference: WeakReference<Activity>, callback: AdCallback, token: String) {
        val activity = reference.get()
        if (activity == null) {
            callback.onFinish()
            return
        }
        val ad = GMRewardAd(activity, REWARD_ID)
        ad.setRewardAdListener(RewardedAdListener(reference, callback, token))
        ad.loadAd(
            GMAdSlotRewardVideo.Builder().setUserID(token).build(),
            RewardedLoadListener(ad, reference, callback, token)
        )
    }

    fun onRewardVerified(reference: WeakReference<Activity>, callback: AdCallback) {
        reference.get()?.runOnUiThread { callback.onReward() }
    }

    /**
     * The full-screen video shown with a task reward.
     */
    fun loadFullVideoAd(reference: WeakReference<Activity>, callback: TaskResultDialogFragment.TaskAdsCallback) {
        val activity = reference.get()
        if (activity == null) {
            callback.onFinish()
            return
        }
        val ad = GMFullVideoAd(activity, FULL_VIDEO_ID)
        ad.setFullVideoAdListener(FullVideoAdListener(callback))
        ad.loadAd(GMAdSlotFullVideo.Builder().build(), FullVideoLoadListener(ad, activity, callback))
    }
}
