package com.sw.catchfr.ui.main

import android.app.Application
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import org.robolectric.RuntimeEnvironment
import com.sw.catchfr.R
import com.sw.catchfr.TestServer
import com.sw.catchfr.ads.UserManager
import com.sw.catchfr.ui.home.dialog.PopupDialogFragment
import com.sw.catchfr.waitFor
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * Opens MainActivity as MainActivity.start does, for a user past the guide. Its user refresh turns
 * a new user's guide on, which moves to the task tab and skips popups and the invite check on
 * resume, so the guide is turned off before the screen starts.
 */
internal fun openMainWithoutGuide(app: Application, tab: Int = 0): ActivityController<MainActivity> {
    MainActivity.start(app, tab)
    val c = Robolectric.buildActivity(MainActivity::class.java, shadowOf(app).nextStartedActivity).create()
    waitFor { UserManager.userState.value?.id == UserManager.getUserInfo().id }
    UserManager.guideStep = -1
    return c.start().postCreate(null).resume().visible()
}

@RunWith(RobolectricTestRunner::class)
class PopupTest {
    companion object {
        @BeforeClass @JvmStatic fun server() { TestServer.start() }
    }

    private val app: Application = RuntimeEnvironment.getApplication()
    private val api get() = UserManager.serviceManager.getApiService()

    @Before fun login() {
        TestServer.login()
        UserManager.guideStep = -1
        runBlocking { api.refreshPopup() } // the server's popups are shown again
    }

    /** MainActivity as MainActivity.start opens it, once its popups are shown. */
    private fun popups(): Pair<MainActivity, List<PopupDialogFragment>> {
        val a = openMainWithoutGuide(app).get()
        waitFor { a.supportFragmentManager.findFragmentByTag("fragmentDialog")?.view != null }
        shadowOf(app).clearNextStartedActivities()
        return a to a.supportFragmentManager.fragments.filterIsInstance<PopupDialogFragment>()
    }

    @Test fun tappingThePopupRoutesItsLink() {
        val (_, shown) = popups()
        assertEquals(1, shown.size) // one dialog per server popup
        shown[0].requireView().findViewById<ImageView>(R.id.activity_img).performClick()
        waitFor { !shown[0].isAdded }
        val started = shadowOf(app).nextStartedActivity // its link /index/claw: the Go tab
        assertEquals(MainActivity::class.java.name, started.component?.className)
        assertEquals(2, started.getIntExtra(MainActivity.getTypePosition(), -1))
    }

    @Test fun closingThePopupIsReported() {
        val (_, shown) = popups()
        shown[0].requireView().findViewById<ImageView>(R.id.close_activity).performClick()
        waitFor { !shown[0].isAdded }
        waitFor { runBlocking { api.getPopup().data }.isEmpty() } // the server knows it was closed
        runBlocking { api.refreshPopup() }
    }
}
