/*
 * Chooses where the app goes at launch. A user who is not logged in is sent to LoginActivity, and
 * the rest of onCreate is skipped. Otherwise the start-up calls are fired through StartViewModel,
 * and the splash ad is loaded into splash_container. The ad callback's onFinish leads to toMain,
 * which opens MainActivity with the intent's push link when there is one, then finishes this
 * activity.
 */
package com.sw.catchfr.ui.start

import android.os.Bundle
import android.widget.FrameLayout
import androidx.activity.viewModels
import com.sw.catchfr.R
import com.sw.catchfr.ads.AdsManager
import com.sw.catchfr.ads.UmengManager
import com.sw.catchfr.ads.UserManager
import com.sw.catchfr.ui.login.LoginActivity
import com.sw.catchfr.ui.main.MainActivity
import dagger.hilt.android.AndroidEntryPoint
import java.lang.ref.WeakReference

/**
 * The launcher. A signed-in user sees the splash ad, then MainActivity (a push link rides along);
 * anyone else goes to LoginActivity.
 */
@AndroidEntryPoint
class StartActivity : Hilt_StartActivity() {
    override val layoutId = R.layout.activity_start
    private val mViewModel: StartViewModel by viewModels()
    /**
     * Guards toMain so that MainActivity is started at most once.
     */
    private var isFinished = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!UserManager.isLogin) {
            LoginActivity.launchAndFinish(this)
            return
        }
        UserManager.saveStartTime()
        mViewModel.getAppCheck()
        mViewModel.getWebSocketUrl()
        AdsManager.init()
        AdsManager.loadSplashAd(
            WeakReference(findViewById<FrameLayout>(R.id.splash_container)),
            object : AdsManager.SplashCallback {
                override fun onFinish() {
                    toMain()
                }
            })
    }

    /**
     * Runs once, whichever splash callback comes first.
     */
    private fun toMain() {
        if (isFinished) return
        isFinished = true
        // A null or empty extra opens MainActivity without a push link.
        val linkUrl = intent.getStringExtra(UmengManager.PUSH_MSG_TOKEN)
        if (linkUrl.isNullOrEmpty()) {
            MainActivity.start(this, 0)
        } else {
            MainActivity.startWithPush(this, 0, linkUrl)
        }
        finish()
    }
}
