/*
 * Keeps one process-wide object that starts two ad SDKs and shows splash, banner, native express
 * and reward video ads for screens, which hand over their Activity and container views as
 * WeakReferences; a loader skips its view step, or returns, when the reference is already cleared.
 * initAds must run before the CSJ loaders, which go through ttAdNative, set only in initAdCSJ.
 * Until then the splash loader reports failure and the banner and native loaders make no request.
 * Reward videos use a server token cached in mVideoToken, whose ads field picks the SDK that plays
 * it.
 */
package com.sw.catchfr.ads

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast
import androidx.annotation.MainThread
import timber.log.Timber
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdDislike
import com.bytedance.sdk.openadsdk.TTAdManager
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTAppDownloadListener
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.bytedance.sdk.openadsdk.TTSplashAd
import com.qq.e.ads.rewardvideo.RewardVideoAD
import com.qq.e.ads.rewardvideo.RewardVideoADListener
import com.qq.e.ads.rewardvideo.ServerSideVerificationOptions
import com.qq.e.comm.managers.GDTADManager
import com.qq.e.comm.util.AdError
import com.sw.catchfr.R
import com.sw.catchfr.base.MainApplication
import com.sw.catchfr.core.base.view.activity.BaseActivity
import com.sw.catchfr.core.util.DisplayUtil
import com.sw.catchfr.data.remote.ServiceManager
import com.sw.catchfr.entity.VideoToken
import com.sw.catchfr.ui.task.TaskResultDialogFragment
import com.sw.catchfr.utils.getStringText
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object OldAdsManager {

    /**
     * The value is 5 * 60 * 1000 = 300000 ms, so a cached video token is reused for five minutes
     * after it was fetched.
     */
    const val VIDEO_TOKEN_LIFETIME = 5 * 60 * 1000
    /**
     * Passed as the timeout of the splash request; when the SDK reports onTimeout the caller gets
     * AdsStartResult.onFailed.
     */
    private const val AD_TIME_OUT = 3500
    const val GDT_APP_ID = "YOUR_GDT_APP_ID"
    const val GDT_START_ID = "YOUR_GDT_START_ID"
    const val GDT_VIDEO_ID = ""
    /**
     * Both this and ttAdNative are assigned only in initAdCSJ (or through setAdManager); a null
     * ttAdNative makes every CSJ loader skip its request.
     */
    private var adManager: TTAdManager? = null
    private var ttAdNative: TTAdNative? = null
    private var isClose = false
    /**
     * Shared by all video plays: cleared when a GDT video starts, set by onReward, and read in
     * onADClose to decide whether the reward is reported.
     */
    private var isReward = false
    /**
     * Set only from the init success callback, so a call to initAdCSJ before success is reported,
     * or after fail, builds the config and calls TTAdSdk.init again.
     */
    private var isCSJInit = false
    /**
     * Set as soon as initWith returns, so any later initGDTAds call, including the one in the
     * video onError handler, returns at once.
     */
    private var isGDTInit = false
    /**
     * lateinit, so getServiceManager throws UninitializedPropertyAccessException until init or
     * setServiceManager has run.
     */
    private lateinit var serviceManager: ServiceManager
    /**
     * Mutated in place by startPlayVideoAds and cleared (token set to "") by the GDT close and
     * error handlers, which forces the next play to fetch again.
     */
    private var mVideoToken = VideoToken()

    private fun initAdCSJ() {
        if (isCSJInit) {
            return
        }
        val config = TTAdConfig.Builder()
            .appId("YOUR_CSJ_APP_ID")
            .useTextureView(false)
            .appName(getStringText(R.string.app_name))
            .titleBarTheme(1)
            .allowShowNotify(true)
            .debug(true)
            .directDownloadNetworkType(4, 5)
            .supportMultiProcess(true)
            .build()
        TTAdSdk.init(
            MainApplication.getInstance(),
            config,
            object : TTAdSdk.InitCallback {
                override fun success() {
                    isCSJInit = true
                }

                override fun fail(code: Int, msg: String?) {
                    isCSJInit = false
                }
            })
        // Taken right after init is started, not inside success, so ttAdNative exists even if init
        // later reports fail.
        adManager = TTAdSdk.getAdManager()
        ttAdNative = adManager?.createAdNative(MainApplication.getInstance())
    }

    private fun initGDTAds() {
        if (isGDTInit) {
            return
        }
        GDTADManager.getInstance().initWith(MainApplication.getInstance(), GDT_APP_ID)
        isGDTInit = true
    }

    fun initAds() {
        initAdCSJ()
        initGDTAds()
    }

    fun getServiceManager(): ServiceManager {
        return serviceManager
    }

    fun setServiceManager(serviceManager: ServiceManager) {
        this.serviceManager = serviceManager
    }

    fun getMVideoToken(): VideoToken {
        return mVideoToken
    }

    fun setMVideoToken(mVideoToken: VideoToken) {
        this.mVideoToken = mVideoToken
    }

    /**
     * onFailed is the only outcome: the splash path calls it on load error, timeout, skip and time
     * over, and when the ad is not shown at all.
     */
    interface AdsStartResult {
        fun onFailed()
    }

    fun loadSplashAd(
        mSplashContainer: WeakReference<FrameLayout>,
        adsResult: AdsStartResult
    ) {
        // When both checks hold, no request is made and failure is reported at once so the caller
        // can continue without a splash.
        if (UserManager.isCheck && UmengManager.getChannel().contains("huawei")) {
            adsResult.onFailed()
            return
        }
        loadCSJSplashAd(mSplashContainer, adsResult)
    }

    fun init(serviceManager: ServiceManager) {
        this.serviceManager = serviceManager
    }

    /**
     * With BANNER_TYPE_DIALOG the banner is sized to its container; any other type uses screen
     * width by 160.
     */
    const val BANNER_TYPE_NORMAL = 0
    const val BANNER_TYPE_DIALOG = 1
    const val GDT_BANNER_ID = ""
    fun loadBannerAd(
        mWeak: WeakReference<Activity>,
        mExpressContainer: WeakReference<FrameLayout>,
        type: Int
    ) {
        // Same check as the splash, but nothing is reported back to the caller.
        if (UserManager.isCheck && UmengManager.getChannel().contains("huawei")) {
            return
        }
        loadCSJBannerAd(mExpressContainer, type)
    }

    /**
     * onRewarded fires only when onReward arrived before the close; closing without a reward calls
     * neither method.
     */
    interface AdsPlayResult {
        fun onRewarded()
        fun onFailed()
    }

    /**
     * Example: a token fetched at time T is reused by a call at T + 200000 ms, since 200000 <
     * VIDEO_TOKEN_LIFETIME, while a call at T + 300000 ms fetches a new one; an empty token always
     * forces a fetch.
     */
    fun startPlayVideoAds(
        mWeak: WeakReference<Activity>,
        adsPlayResult: AdsPlayResult
    ) {
        // 缓存的视频令牌未过期时直接使用
        if (mVideoToken.token.isNotEmpty() && System.currentTimeMillis() - mVideoToken.time < VIDEO_TOKEN_LIFETIME) {
            // ads equal to 3 routes to startVideoAds; every other value plays through the GDT
            // reward video.
            if (mVideoToken.ads == 3) {
                startVideoAds(mWeak, adsPlayResult, mVideoToken.token, mVideoToken.pid)
            } else {
                startGDTVideoAds(mWeak, adsPlayResult, mVideoToken.token, mVideoToken.pid)
            }
            return
        }
        // Reached only when there is no token or it is older than VIDEO_TOKEN_LIFETIME; the fetched
        // result refreshes the cache before playing.
        GlobalScope.launch(Dispatchers.Main) {
            try {
                val response = UserManager.serviceManager.getApiService().getAds()
                val data = response.data
                // The cache is written before playback starts, so a later call within the lifetime
                // reuses this token unless the close or a 5004 error has cleared it.
                mVideoToken.ads = data.ads
                mVideoToken.token = data.token
                mVideoToken.pid = data.pid
                mVideoToken.time = System.currentTimeMillis()
                if (data.ads == 3) {
                    startVideoAds(mWeak, adsPlayResult, data.token, data.pid)
                } else {
                    startGDTVideoAds(mWeak, adsPlayResult, data.token, data.pid)
                }
            } catch (e: Exception) {
                adsPlayResult.onFailed()
                val activity = mWeak.get()
                activity?.runOnUiThread {
                    if (activity is BaseActivity<*>) {
                        activity.lceView.dismiss()
                    }
                    Toast.makeText(
                        MainApplication.getInstance(),
                        R.string.video_data_error,
                        Toast.LENGTH_SHORT
                    )
                        .show()
                }
            }
        }
    }

    fun getAdManager(): TTAdManager? {
        return adManager
    }

    fun setAdManager(adManager: TTAdManager?) {
        this.adManager = adManager
    }

    /**
     * Does nothing until adManager exists, that is before initAdCSJ or after setAdManager(null).
     */
    fun initVideoAds(mActivity: Activity?) {
        adManager?.requestPermissionIfNecessary(mActivity)
    }

    fun loadCSJSplashAd(
        mSplashContainer: WeakReference<FrameLayout>,
        adsResult: AdsStartResult
    ) {
        // Fails at once rather than waiting for the timeout when the CSJ SDK has not been set up.
        if (ttAdNative == null) {
            adsResult.onFailed()
            return
        }
        val adSlot: AdSlot = AdSlot.Builder()
            .setCodeId("YOUR_CSJ_SPLASH_CODE_ID")
            .setSupportDeepLink(true)
            .setImageAcceptedSize(1080, 1920)
            .build()
        //请求广告，调用开屏广告异步请求接口，对请求回调的广告作渲染处理
        ttAdNative?.loadSplashAd(
            adSlot,
            object : TTAdNative.SplashAdListener {
                @MainThread
                override fun onError(p0: Int, p1: String) {
                    adsResult.onFailed()
                }

                @MainThread
                override fun onTimeout() {
                    adsResult.onFailed()
                }

                @MainThread
                override fun onSplashAdLoad(ad: TTSplashAd) {
                    // The splash view replaces whatever the container held; if the container has
                    // been collected the ad is still set up but not attached.
                    val splashView = ad.splashView
                    val container = mSplashContainer.get()
                    if (container != null) {
                        container.removeAllViews()
                        container.addView(splashView)
                    }
                    // Skip and time over both call onFailed, so the caller gets the same signal
                    // whether the splash failed or simply finished.
                    ad.setSplashInteractionListener(object : TTSplashAd.AdInteractionListener {
                        override fun onAdClicked(view: View, type: Int) {
                        }

                        override fun onAdShow(view: View, type: Int) {
                        }

                        override fun onAdSkip() {
                            Timber.d("\u8df3\u8fc7\u8df3\u8fc7")
                            adsResult.onFailed()
                        }

                        override fun onAdTimeOver() {
                            adsResult.onFailed()
                        }
                    })
                    // The download listener is attached only when interactionType is 4; its
                    // callbacks change nothing outside the listener.
                    if (ad.interactionType == 4) {
                        ad.setDownloadListener(object : TTAppDownloadListener {
                            var hasShow = false
                            override fun onIdle() {}
                            override fun onDownloadActive(
                                totalBytes: Long,
                                currBytes: Long,
                                fileName: String,
                                appName: String
                            ) {
                                if (!hasShow) {
                                    hasShow = true
                                }
                            }

                            override fun onDownloadPaused(
                                totalBytes: Long,
                                currBytes: Long,
                                fileName: String,
                                appName: String
                            ) {
                            }

                            override fun onDownloadFailed(
                                totalBytes: Long,
                                currBytes: Long,
                                fileName: String,
                                appName: String
                            ) {
                            }

                            override fun onDownloadFinished(
                                totalBytes: Long,
                                fileName: String,
                                appName: String
                            ) {
                            }

                            override fun onInstalled(fileName: String?, appName: String) {}
                        })
                    }
                }
            },
            AD_TIME_OUT
        )
    }

    fun loadGDTSplashAd(
        mSplashContainer: WeakReference<FrameLayout>,
        adsResult: AdsStartResult
    ) {
    }

    fun loadCSJBannerAd(
        mExpressContainer: WeakReference<FrameLayout>,
        type: Int
    ) {
        // The container is emptied before the request, so it stays empty if ttAdNative is null or
        // the load fails.
        val container = mExpressContainer.get() ?: return
        container.removeAllViews()
        // Example: a dialog banner in a 600 x 300 px container asks for 600f x 300f, a normal
        // banner asks for screen width x 160f; a container not yet laid out passes 0 for its size.
        val adSlot: AdSlot = AdSlot.Builder()
            .setCodeId("YOUR_CSJ_BANNER_CODE_ID")
            .setSupportDeepLink(true)
            .setAdCount(2)
            .setExpressViewAcceptedSize(
                (if (type == BANNER_TYPE_DIALOG) {
                    container.width
                } else {
                    DisplayUtil.DensityUtils.getScreenWidth(MainApplication.getInstance())
                }).toFloat(),
                if (type == BANNER_TYPE_DIALOG) {
                    container.height.toFloat()
                } else {
                    160f
                }
            ).build()

        ttAdNative?.loadBannerExpressAd(
            adSlot,
            object : TTAdNative.NativeExpressAdListener {

                override fun onError(p0: Int, p1: String) {
                    container.removeAllViews()
                }

                override fun onNativeExpressAdLoad(ads: List<TTNativeExpressAd>) {
                    // Two ads are requested but only the first is rendered and shown.
                    val ad = ads[0]
                    //banner轮播时间
                    ad.setSlideIntervalTime(30 * 1000)
                    ad.setExpressInteractionListener(object :
                        TTNativeExpressAd.ExpressAdInteractionListener {
                        override fun onAdClicked(p0: View, p1: Int) {

                        }

                        override fun onAdShow(p0: View, p1: Int) {

                        }

                        // The container's content is replaced only after a successful render; a
                        // failed render leaves it empty.
                        override fun onRenderSuccess(view: View, p1: Float, p2: Float) {
                            container.removeAllViews()
                            container.addView(view)
                        }

                        override fun onRenderFail(view: View, p1: String, p2: Int) {
                        }
                    })
                    ad.render()
                }
            })
    }

    private fun loadGDTBannerAd(
        mWeak: WeakReference<Activity>,
        mExpressContainer: WeakReference<FrameLayout>,
        type: Int
    ) {
    }

    fun loadCSJScreenVideoAd(
        mWeak: WeakReference<Activity>,
        pid: String,
        mCallback: TaskResultDialogFragment.TaskAdsCallback
    ) {
    }

    /**
     * mCallback.onResult serves as a done signal and may run more than once for one ad, for
     * example when the dislike popup shows and is then cancelled.
     */
    fun loadCSJScreenInfoVideoAd(
        mExpressContainer: WeakReference<ViewGroup>,
        mWeak: WeakReference<Activity>,
        pid: String,
        mCallback: TaskResultDialogFragment.TaskAdsCallback
    ) {
        val container = mExpressContainer.get() ?: return

        // Width is the screen width and height is passed as 0f.
        val adSlot = AdSlot.Builder()
            .setCodeId(pid)
            .setSupportDeepLink(true)
            .setAdCount(1)
            .setExpressViewAcceptedSize(
                DisplayUtil.DensityUtils.getScreenWidth(MainApplication.getInstance()).toFloat(), 0f
            )
            .build()

        ttAdNative?.loadNativeExpressAd(
            adSlot, object : TTAdNative.NativeExpressAdListener {
                override fun onError(code: Int, message: String?) {
                    Timber.d("onError=$code,$message")
                    mCallback.onResult()
                }

                override fun onNativeExpressAdLoad(ads: MutableList<TTNativeExpressAd>?) {
                    Timber.d("onNativeExpressAdLoad=${ads?.size}")
                    val ad = ads!![0]
                    ad.render()
                    ad.setExpressInteractionListener(object :
                        TTNativeExpressAd.ExpressAdInteractionListener {
                        override fun onAdClicked(p0: View, p1: Int) {
                            mCallback.onResult()
                        }

                        override fun onAdShow(p0: View, p1: Int) {

                        }

                        override fun onRenderSuccess(view: View, p1: Float, p2: Float) {
                            // The container is made visible only here, so it keeps its previous
                            // visibility when loading or rendering fails.
                            container.visibility = View.VISIBLE
                            container.removeAllViews()
                            container.addView(view)
                        }

                        override fun onRenderFail(view: View, p1: String, p2: Int) {
                            mCallback.onResult()
                        }
                    })
                    //使用默认模板中默认dislike弹出样式
                    ad.setDislikeCallback(
                        mWeak.get(),
                        object : TTAdDislike.DislikeInteractionCallback {
                            // Showing the dislike popup already calls onResult, before the user
                            // picks or cancels.
                            override fun onShow() {
                                mCallback.onResult()
                            }

                            override fun onSelected(
                                position: Int,
                                value: String,
                                enforce: Boolean
                            ) {
                                mCallback.onResult()
                            }

                            override fun onCancel() {
                                mCallback.onResult()
                            }

                        }
                    )
                }
            }
        )
    }

    /**
     * Builds a RewardVideoAD for pid, attaches server-side verification with token as the user id,
     * then loads it; the video is shown as soon as onADLoad fires.
     */
    private fun startGDTVideoAds(
        mWeak: WeakReference<Activity>,
        adsPlayResult: AdsPlayResult,
        token: String,
        pid: String
    ) {
        // A reward earned on an earlier video does not carry over to this one.
        isReward = false
        // Declared before assignment so the listener, which is passed to the constructor, can call
        // showAD on the same instance.
        lateinit var rvad: RewardVideoAD
        rvad = RewardVideoAD(
            mWeak.get(),
            pid,
            object :
                RewardVideoADListener {
                override fun onADLoad() {
                    // Shown on load without waiting for onVideoCached.
                    rvad.showAD()
                }

                override fun onVideoCached() {

                }

                override fun onADShow() {

                }

                override fun onADExpose() {

                }

                override fun onReward(p0: MutableMap<String, Any>?) {
                    isReward = true
                }

                override fun onADClick() {

                }

                override fun onVideoComplete() {

                }

                // Every close clears the cached token, so the next play fetches a fresh one; user
                // info is refreshed before onRewarded is delivered.
                override fun onADClose() {
                    isClose = true
                    mVideoToken.token = ""
                    if (isReward) {
                        UserManager.refreshUserinfo()
                        adsPlayResult.onRewarded()
                    }
                }

                // Only error code 5004 clears the cached token; after any other error a retry
                // within the lifetime reuses the same token and pid.
                override fun onError(e: AdError?) {
                    adsPlayResult.onFailed()
                    Toast.makeText(
                        MainApplication.getInstance(),
                        getStringText(R.string.video_error) + "gdtcode=${e?.errorCode},msg=${e?.errorMsg}",
                        Toast.LENGTH_SHORT
                    ).show()
                    initGDTAds()
                    if (e?.errorCode == 5004) {
                        mVideoToken.token = ""
                    }
                    Timber.d("ERROR!,code=${e?.errorCode},msg=${e?.errorMsg}")
                }

            },
            true
        )
        // Set before loadAD so the options apply to this load; custom data comes from
        // UmengManager.getUAToken().
        rvad.setServerSideVerificationOptions(
            ServerSideVerificationOptions.Builder().setCustomData(UmengManager.getUAToken())
                .setUserId(token)
                .build()
        )
        rvad.loadAD()
    }

    private fun startVideoAds(
        mWeak: WeakReference<Activity>,
        adsPlayResult: AdsPlayResult,
        token: String,
        pid: String
    ) {
    }

}
