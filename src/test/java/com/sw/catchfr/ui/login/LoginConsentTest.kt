/*
 * Covers the privacy consent on the login screen. The login buttons refuse to act until consent is
 * given. The consent dialog's two links open the terms in a browser intent, and its confirm button
 * marks the radio as agreed. When UserManager.isRefreshPopup is set, the permission dialog
 * follows. Cancelling shows a tip that can either ask again or close the screen, and every open
 * dialog comes back after a recreate. Before each test a fresh LoginActivity is built from the
 * intent that LoginActivity.launchNewTask queues, and it is destroyed afterwards. Dialogs are
 * looked up by their tags: "yinsi", "logintip" and "permissiontip".
 */
package com.sw.catchfr.ui.login

import android.content.Intent
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import org.robolectric.RuntimeEnvironment
import com.sw.catchfr.BuildConfig
import com.sw.catchfr.R
import com.sw.catchfr.TestServer
import com.sw.catchfr.ads.UserManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast

/** The privacy consent on the login screen: the dialogs, their links, and the buttons it unlocks. */
@RunWith(RobolectricTestRunner::class)
class LoginConsentTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun server() {
            TestServer.start()
        }
    }

    private val app = RuntimeEnvironment.getApplication()
    private lateinit var screen: ActivityController<LoginActivity>
    /**
     * A getter instead of a stored value, so that after screen.recreate() it returns the new
     * activity.
     */
    private val login get() = screen.get()

    @Before
    fun open() {
        LoginActivity.launchNewTask()
        screen = Robolectric.buildActivity(LoginActivity::class.java, shadowOf(app).nextStartedActivity).setup()
    }

    @After
    fun close() {
        // Destroying the screen after each test keeps one test's activity and dialogs from running
        // into the next.
        screen.pause().stop().destroy()
    }

    private fun dialog(tag: String): DialogFragment? {
        // Dialogs are shown through fragment transactions that run later, so the looper is idled
        // before the lookup.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // Only an added dialog counts, so a dismissed one gives null even if the lookup still
        // finds it by tag.
        return (login.supportFragmentManager.findFragmentByTag(tag) as DialogFragment?)?.takeIf { it.isAdded }
    }

    /**
     * Throws if the dialog is not showing, which fails the test at the step that expected it.
     */
    private fun click(tag: String, id: Int) = dialog(tag)!!.requireView().findViewById<View>(id).performClick()

    /**
     * Two drawables loaded from the same resource share a constant state, which is how the radio's
     * current image is identified.
     */
    private fun radioShows(drawable: Int) = login.findViewById<ImageView>(R.id.radio_btn).drawable.constantState ==
        login.resources.getDrawable(drawable).constantState

    @Test
    fun loginButtonsRefuseUntilAgreed() {
        login.findViewById<View>(R.id.mBtnSignIn).performClick()
        // Without consent, the sign-in button shows the consent tip instead of signing in.
        assertEquals(login.getString(R.string.yinsi_tip), ShadowToast.getTextOfLatestToast())
        // Resetting makes the next assertion prove that the QQ button showed the tip itself.
        ShadowToast.reset()
        login.findViewById<View>(R.id.mBtnSignInQQ).performClick()
        assertEquals(login.getString(R.string.yinsi_tip), ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(app).nextStartedActivity)
        // Neither button starts a screen or signs the user in.
        assertFalse(UserManager.isLogin)
    }

    @Test
    fun consentLinksOpenTheTermsOutsideAndConfirmAgrees() {
        UserManager.isRefreshPopup = true
        // Tapping the radio while consent is not given opens the consent dialog.
        login.findViewById<View>(R.id.radio_btn).performClick()
        click("yinsi", R.id.title5)
        val agreement = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, agreement.action)
        // title5 opens the user agreement address from BuildConfig in an ACTION_VIEW intent, and
        // title6 opens the privacy address.
        assertEquals(BuildConfig.URL_USER_PROXY, agreement.dataString)
        click("yinsi", R.id.title6)
        assertEquals(BuildConfig.URL_YINSI, shadowOf(app).nextStartedActivity.dataString)

        click("yinsi", R.id.btn1)
        // Confirming closes the dialog and switches the radio image to agreed.
        assertNull(dialog("yinsi"))
        assertTrue(radioShows(R.drawable.yinsi_agree))
        // The permission dialog follows when the daily flag is up.
        assertTrue(dialog("permissiontip") != null)

        // Tapping the radio again withdraws the consent.
        login.findViewById<View>(R.id.radio_btn).performClick()
        assertTrue(radioShows(R.drawable.yinsi_notagree))
        login.findViewById<View>(R.id.mBtnSignInQQ).performClick()
        // With consent withdrawn, the buttons refuse again.
        assertEquals(login.getString(R.string.yinsi_tip), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun confirmWithoutDailyFlagShowsNoPermissionDialog() {
        UserManager.isRefreshPopup = false
        login.findViewById<View>(R.id.radio_btn).performClick()
        click("yinsi", R.id.btn1)
        assertTrue(radioShows(R.drawable.yinsi_agree))
        // With the flag down, confirming only agrees and shows no permission dialog.
        assertNull(dialog("permissiontip"))
    }

    @Test
    fun cancelShowsTipWhoseConfirmAsksAgainAndCancelCloses() {
        login.findViewById<View>(R.id.radio_btn).performClick()
        click("yinsi", R.id.btncancel)
        // Cancelling shows the tip, and the tip's btn1 brings the consent dialog back while the
        // screen stays open.
        click("logintip", R.id.btn1)
        assertTrue(dialog("yinsi") != null)
        assertFalse(login.isFinishing)

        click("yinsi", R.id.btncancel)
        // The tip's btn2 closes the login screen, and consent stays not given.
        click("logintip", R.id.btn2)
        assertTrue(login.isFinishing)
        assertTrue(radioShows(R.drawable.yinsi_notagree))
    }

    @Test
    fun dialogsShowingComeBackWithAScreenBuiltAnew() {
        UserManager.isRefreshPopup = true
        login.findViewById<View>(R.id.radio_btn).performClick()
        click("yinsi", R.id.btn1) // the permission dialog shows
        login.findViewById<View>(R.id.radio_btn).performClick() // consent withdrawn
        login.findViewById<View>(R.id.radio_btn).performClick()
        click("yinsi", R.id.btncancel) // the tip shows
        login.findViewById<View>(R.id.radio_btn).performClick() // and the consent dialog again
        screen.recreate() // a rotation
        // The tag is passed as the assertion message, so a failure names the dialog that did not
        // come back.
        for (tag in listOf("permissiontip", "logintip", "yinsi")) assertTrue(tag, dialog(tag) != null)
        click("yinsi", R.id.btn1) // without its screen's callback it only closes
        assertNull(dialog("yinsi"))
    }
}
