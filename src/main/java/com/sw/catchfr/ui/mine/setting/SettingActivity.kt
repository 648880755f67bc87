/*
 * Shows the settings screen for the current user. onCreate loads the user info and passes it to
 * initView, which styles the toolbar, sets the background-music switch from the stored setting and
 * wires every row's click handler. The rows log out, toggle music, clear the web view cache and
 * open the agreement or privacy pages. Two title taps within 800 ms show channel and device info
 * through clickSetting.
 */
package com.sw.catchfr.ui.mine.setting

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import com.sw.catchfr.R
import com.sw.catchfr.ads.GameSounds
import com.sw.catchfr.ads.UmengManager
import com.sw.catchfr.ads.UserManager
import com.sw.catchfr.base.BaseCatchActivity
import com.sw.catchfr.entity.UserInfo
import com.sw.catchfr.ui.web.WebActivity
import com.sw.catchfr.utils.DeviceUtils
import com.sw.catchfr.utils.intColor
import com.tencent.smtt.sdk.QbSdk
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.android.synthetic.main.activity_bind_setting.*

@AndroidEntryPoint
class SettingActivity : Hilt_SettingActivity() {
    companion object {

        fun start(context: Context) {
            context.startActivity(Intent(context, SettingActivity::class.java))
        }
    }

    override val layoutId: Int = R.layout.activity_bind_setting

    private fun initView(info: UserInfo) {
        tvTitle.setText(R.string.mine_setting_title)
        tvTitle.setTextColor(intColor(R.color.white))
        btn_back.setImageResource(R.drawable.back_white)
        toolbar.setBackgroundColor(intColor(R.color.colorPrimary))
        // The switch reflects the stored setting when the screen opens; the row handler below
        // keeps it in step afterwards.
        bg_music_switch.isChecked = GameSounds.isBgMusicOn()
        btn_back.setOnClickListener { finish() }
        tvTitle.setOnClickListener {
            clickSetting()
        }

        logout.setOnClickListener {
            UserManager.logout()
            finish()
        }
        game_music.setOnClickListener {
            // The switch is flipped first and its new state is then saved, so the switch and
            // GameSounds always end up agreeing.
            bg_music_switch.isChecked = !bg_music_switch.isChecked
            GameSounds.setBgMusic(bg_music_switch.isChecked)
        }

        item_cache.setOnClickListener {
            //清除腾讯X5浏览器缓存
            QbSdk.clearAllWebViewCache(this@SettingActivity, true)
            Toast.makeText(this@SettingActivity, R.string.clearchche_tip, Toast.LENGTH_SHORT)
                .show()
        }
        item_userproxy.setOnClickListener {
            WebActivity.openUserAgreement(this@SettingActivity)
        }
        item_yinsi.setOnClickListener {
            WebActivity.openPrivacyPolicy(this@SettingActivity)
        }
    }

    // Time of the last tap that did not show the info toast; 0 until the first title tap.
    private var mClickTime = 0L
    fun clickSetting() {
        // For taps at 1000, 1500 and 2100 ms, the second shows the toast (500 < 800) without
        // updating mClickTime, so the third compares against 1000 (1100) and only resets the
        // timer.
        if (System.currentTimeMillis() - mClickTime < 800) {
            Toast.makeText(
                this,
                UmengManager.getChannel() + "_" + DeviceUtils.getDeviceInfo(),
                Toast.LENGTH_SHORT
            ).show()
        } else {
            mClickTime = System.currentTimeMillis()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView(UserManager.getUserInfo())
    }
}
