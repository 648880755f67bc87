/*
 * Checks the settings screen against the test server with a signed-in user: the background-music
 * switch and whether it is kept, the cache toast, the two policy pages, logout, and taps on the
 * title. Screens are started through SettingActivity.start and built from the intent that call
 * fires, so they go through the app's own launch path.
 */
package com.sw.catchfr.ui.mine.setting

import android.app.Application
import android.content.Intent
import android.view.View
import android.widget.CompoundButton
import org.robolectric.RuntimeEnvironment
import com.sw.catchfr.BuildConfig
import com.sw.catchfr.R
import com.sw.catchfr.TestServer
import com.sw.catchfr.ads.UserManager
import com.sw.catchfr.ui.login.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SettingActivityTest {
    companion object {
        /**
         * The server starts once for the class, and login signs in again before each test.
         */
        @BeforeClass @JvmStatic fun server() { TestServer.start() }
    }

    private val app = RuntimeEnvironment.getApplication()

    @Before fun login() { TestServer.login() }

    /**
     * Each call builds a new activity, so a second call shows the state a newly opened screen
     * reads back.
     */
    private fun open(): SettingActivity {
        SettingActivity.start(app)
        return Robolectric.buildActivity(SettingActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
    }

    @Test fun settingsSwitchMusicClearCacheOpenPagesAndLogOut() {
        val screen = open()
        val switch = screen.findViewById<CompoundButton>(R.id.bg_music_switch)
        val was = switch.isChecked
        // The tap lands on the game_music row, not on the switch, yet the switch must still flip.
        screen.findViewById<View>(R.id.game_music).performClick()
        assertEquals(!was, switch.isChecked)
        // A second, new screen that shows the flipped state proves the choice was stored.
        assertEquals(!was, open().findViewById<CompoundButton>(R.id.bg_music_switch).isChecked)

        screen.findViewById<View>(R.id.item_cache).performClick()
        assertEquals(app.getString(R.string.clearchche_tip), ShadowToast.getTextOfLatestToast())

        val pages = listOf(R.id.item_userproxy, R.id.item_yinsi).map {
            screen.findViewById<View>(it).performClick()
            // nextStartedActivity takes each tap's intent off the queue, so the next tap's intent
            // is read next.
            shadowOf(app).nextStartedActivity
        }
        assertEquals(listOf(Intent.ACTION_VIEW, Intent.ACTION_VIEW), pages.map { it.action })
        assertEquals(listOf(BuildConfig.URL_USER_PROXY, BuildConfig.URL_YINSI), pages.map { it.dataString })

        screen.findViewById<View>(R.id.logout).performClick()
        assertFalse(UserManager.isLogin)
        // After logout the token is the empty string, LoginActivity is started and the settings
        // screen finishes.
        assertEquals("", UserManager.getUserToken())
        assertEquals(LoginActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertTrue(screen.isFinishing)
    }

    @Test fun onlyASecondTitleTapWithin800msShowsTheDebugInfo() {
        val title = open().findViewById<View>(R.id.tvTitle)
        // Clears the toasts left from opening the screen, so the counts below see only the title
        // taps.
        ShadowToast.reset()
        title.performClick()
        assertEquals(0, ShadowToast.shownToastCount())
        title.performClick()
        assertEquals(1, ShadowToast.shownToastCount())
    }
}
