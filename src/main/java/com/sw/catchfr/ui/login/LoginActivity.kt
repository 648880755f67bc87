/*
 * Runs the login screen, where the user must accept the privacy agreement in a dialog before
 * WeChat or QQ sign-in can start. A QQ result comes back through onActivityResult into qqListener,
 * which hands the returned JSON to LoginViewModel.loginQQ. A WeChat auth code arrives as an event
 * from ThirdPartyAuthManager and is passed to loginWx. The view model's loading and result
 * LiveData then drive the LceTip spinner and, on success, the move to MainActivity. isAgree is the
 * gate that both sign-in buttons check.
 */
package com.sw.catchfr.ui.login

import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.fragment.app.FragmentActivity
import com.sw.catchfr.R
import com.sw.catchfr.ads.ThirdPartyAuthManager
import com.sw.catchfr.ads.UserManager
import com.sw.catchfr.base.BaseCatchActivity
import com.sw.catchfr.base.MainApplication
import com.sw.catchfr.core.livedata.LiveDataBinder
import com.sw.catchfr.core.base.Results
import com.sw.catchfr.core.base.view.LceTip
import com.sw.catchfr.entity.UserInfo
import com.sw.catchfr.ui.go.view.ClickImageView
import com.sw.catchfr.ui.home.dialog.LoginTipDialogFragment
import com.sw.catchfr.ui.home.dialog.LoginYinsiDialogFragment
import com.sw.catchfr.ui.home.dialog.PermissionDialogFragment
import com.sw.catchfr.ui.main.MainActivity
import com.sw.catchfr.ui.start.StartViewModel
import com.sw.catchfr.ui.web.WebActivity
import com.sw.catchfr.utils.isExitAction
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.tauth.DefaultUiListener
import com.tencent.tauth.Tencent
import com.tencent.tauth.UiError
import dagger.hilt.android.AndroidEntryPoint
import org.json.JSONObject
import kotlin.system.exitProcess

@AndroidEntryPoint
class LoginActivity : Hilt_LoginActivity() {
    override val layoutId = R.layout.activity_login
    /**
     * Kept as a field because onActivityResult must hand the QQ SDK the same listener that loginQQ
     * created; it stays null until the first QQ attempt.
     */
    private var qqListener: DefaultUiListener? = null
    private val mViewModel: LoginViewModel by viewModels()
    private val mStartViewModel: StartViewModel by viewModels()
    /**
     * Time of the last back press that showed the exit toast, passed to isExitAction; it starts at
     * 0.
     */
    private var mLastMillis: Long = 0
    /**
     * Set to true only by confirming the agreement dialog, and set back to false by tapping the
     * radio button again.
     */
    private var isAgree: Boolean = false

    companion object {

        /**
         * Uses the application context, so FLAG_ACTIVITY_NEW_TASK is required; CLEAR_TASK removes
         * every activity already in the task, leaving login alone.
         */
        fun launchNewTask(
        ) = MainApplication.getApplication().let { context ->
            Intent(context, LoginActivity::class.java).let {
                it.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                context.startActivity(it)
            }
        }

        /**
         * Returns the same activity it was given, which has already been asked to finish.
         */
        fun launchAndFinish(activity: FragmentActivity): FragmentActivity {
            activity.startActivity(Intent(activity, LoginActivity::class.java))
            activity.finish()
            return activity
        }
    }

    /**
     * Called from onCreate after initView, with this activity as the lifecycle owner of all three
     * observers.
     */
    private fun binds() {
        LiveDataBinder.observe(this, mViewModel.loadingLiveData, this::onLoadState)
        LiveDataBinder.observe(this, mViewModel.stateLiveData, this::onNewState)
        LiveDataBinder.observe(this, ThirdPartyAuthManager.getCodeEvent(), this::onWxState)
    }

    private fun initView() {
        // Tapping while not agreed does not set the flag; only the dialog's confirm does. Tapping
        // while agreed clears it.
        findViewById<ImageView>(R.id.radio_btn).setOnClickListener {
            if (!isAgree) {
                showAgreeDialog()
            } else {
                isAgree = false
                findViewById<ImageView>(R.id.radio_btn).setImageDrawable(resources.getDrawable(R.drawable.yinsi_notagree))
            }
        }

        findViewById<TextView>(R.id.rules1).setOnClickListener {
            WebActivity.openUserAgreement(this)

        }
        findViewById<TextView>(R.id.rules2).setOnClickListener {
            WebActivity.openPrivacyPolicy(this)

        }

        // Both sign-in buttons stop with a toast until the agreement is accepted.
        findViewById<ClickImageView>(R.id.mBtnSignIn).setOnClickListener {
            if (!isAgree) {
                showYinsiToast()
                return@setOnClickListener
            }
            loginWechat()
        }
        findViewById<ClickImageView>(R.id.mBtnSignInQQ).setOnClickListener {
            if (!isAgree) {
                showYinsiToast()
                return@setOnClickListener
            }
            loginQQ()
        }
    }

    /**
     * The message is appended after a fixed prefix, so an empty msg shows only the prefix.
     */
    private fun loginFail(msg: String) {
        Toast.makeText(MainApplication.getApplication(), "登录失败，请稍后重试。$msg", Toast.LENGTH_SHORT)
            .show()
    }

    private fun loginQQ() {
        findViewById<LceTip>(R.id.lce_view).loading()
        // Each QQ attempt replaces the previous listener.
        qqListener = object : DefaultUiListener() {
            override fun onComplete(data: Any?) {
                // Null data or an empty JSON object counts as a failure. Data that is not a
                // JSONObject makes the cast throw.
                data?.apply {
                    val jsonObj = this as JSONObject
                    if (jsonObj.length() == 0) {
                        loginFail("")
                        return
                    }
                    mViewModel.loginQQ(jsonObj)
                } ?: loginFail("")
            }

            override fun onError(err: UiError) {
                findViewById<LceTip>(R.id.lce_view).dismiss()
            }

            override fun onCancel() {
                findViewById<LceTip>(R.id.lce_view).dismiss()
            }
        }
        // The "all" scope is requested here; the result comes back through onActivityResult.
        ThirdPartyAuthManager.getTencent()?.login(this, "all", qqListener)
    }

    private fun loginWechat() {
        findViewById<LceTip>(R.id.lce_view).loading()
        // If getWxApi returns null, nothing in this block runs.
        ThirdPartyAuthManager.getWxApi(this)?.apply {
            if (!this.isWXAppInstalled) {
                findViewById<LceTip>(R.id.lce_view).dismiss()
                Toast.makeText(this@LoginActivity, R.string.no_wechat, Toast.LENGTH_SHORT).show()
                return
            }
            val request = SendAuth.Req()
            request.scope =
                "snsapi_userinfo"
            // WeChat echoes this state back with its response. The auth code itself reaches
            // onWxState through ThirdPartyAuthManager's code event.
            request.state = "reg_with_wechat"
            this.sendReq(request)
        }
    }

    /**
     * Mirrors the view model's loading flag onto the shared LceTip used by both sign-in flows.
     */
    private fun onLoadState(isShow: Boolean) {
        timber.log.Timber.d("isShow"+isShow)
        if (isShow) {
            findViewById<LceTip>(R.id.lce_view).loading()
        } else {
            findViewById<LceTip>(R.id.lce_view).dismiss()
        }
    }

    /**
     * On success the activity records the start time, starts the app check and WebSocket URL
     * requests on StartViewModel, opens MainActivity with 0 and finishes. On error it shows the
     * exception message, or nothing after the prefix if the message is null.
     */
    private fun onNewState(st: Results<UserInfo>) {
        when (st) {
            is Results.Success -> {
                Toast.makeText(MainApplication.getApplication(), "登录成功", Toast.LENGTH_SHORT).show()
                UserManager.saveStartTime()
                mStartViewModel.getAppCheck()
                mStartViewModel.getWebSocketUrl()
                MainActivity.start(this, 0)
                finish()
            }
            is Results.Error -> loginFail(st.exception.message ?: "")
        }
    }

    private fun onWxState(code: String) {
        mViewModel.loginWx(code)
    }

    /**
     * Only the two QQ request codes are forwarded, and each is routed to the current qqListener.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request codes used by the QQ SDK for login and app bar results
        if (requestCode == 11101 || requestCode == 10102) {
            Tencent.onActivityResultData(requestCode, resultCode, data, qqListener)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        binds()
    }

    /**
     * Declining opens LoginTipDialogFragment. Its confirm reopens this dialog, so the user can
     * loop until they accept, and its cancel finishes the activity. After acceptance, the
     * permission dialog appears only when UserManager.isRefreshPopup is set, and its callbacks do
     * nothing.
     */
    private fun showAgreeDialog() {
        LoginYinsiDialogFragment.newInstance(object : LoginYinsiDialogFragment.DialogCallback {
            override fun onConfirm() {
                isAgree = true
                findViewById<ImageView>(R.id.radio_btn).setImageDrawable(resources.getDrawable(R.drawable.yinsi_agree))
                if (UserManager.isRefreshPopup) {
                    val dialog = PermissionDialogFragment.newInstance(object : PermissionDialogFragment.DialogCallback {
                        override fun onConfirm() {
                        }

                        override fun onCancel() {
                        }

                    })
                    dialog.show(supportFragmentManager,"permissiontip")
                }
            }

            override fun onCancel() {
                val dialog = LoginTipDialogFragment.newInstance(object : LoginTipDialogFragment.DialogCallback {
                    override fun onConfirm() {
                        showAgreeDialog()
                    }

                    override fun onCancel() {
                        finish()
                    }

                })
                dialog.show(supportFragmentManager,"logintip")
            }

        }).show(supportFragmentManager, "yinsi")
    }

    private fun showYinsiToast() {
        Toast.makeText(this, R.string.yinsi_tip, Toast.LENGTH_SHORT).show()
    }

    /**
     * When isExitAction(mLastMillis) returns false, the activity finishes and the process exits.
     * Otherwise the exit hint is shown and this press's time is stored for the next check.
     */
    override fun onBackPressed() {
        if (!isExitAction(mLastMillis)) {
            this.finish()
            exitProcess(0)
        } else {
            Toast.makeText(this, R.string.exit_message, Toast.LENGTH_SHORT)
                .show()
            mLastMillis = System.currentTimeMillis()
        }
    }
}
