/*
 * Checks the invite code prompt that the main screen shows to a user with no inviter. A valid code
 * binds the inviter and leads to the task screen. A wrong code gives a failure toast, and the
 * prompt does not come back on resume. Each test logs in twice, so the first user's id serves as
 * the code for the second.
 */
package com.sw.catchfr.ui.main

import android.app.Application
import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import org.robolectric.RuntimeEnvironment
import com.sw.catchfr.R
import com.sw.catchfr.TestServer
import com.sw.catchfr.ads.UserManager
import com.sw.catchfr.ui.task.TaskActivity
import com.sw.catchfr.waitFor
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class InviteCodePromptTest {
    companion object {
        @BeforeClass @JvmStatic fun server() { TestServer.start() }
    }

    private val app: Application = RuntimeEnvironment.getApplication()
    private lateinit var inviter: String

    @Before fun login() {
        // The first login's id is the invite code; the second login is the user under test.
        inviter = TestServer.login().id
        TestServer.login() // a new user without inviter
        UserManager.guideStep = -1
    }

    private fun open(): ActivityController<MainActivity> = openMainWithoutGuide(app)

    private fun MainActivity.dialog(tag: String): DialogFragment? {
        // Advances the main looper by 600 ms so that delayed dialog shows run; only fragments
        // already added count, so one that is removed or still pending gives null.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        return supportFragmentManager.findFragmentByTag(tag)?.takeIf { it.isAdded } as DialogFragment?
    }

    /**
     * Types the code into the field and taps the bind button, as a user would.
     */
    private fun DialogFragment.bind(code: String) {
        requireView().findViewById<EditText>(R.id.bind_et).setText(code)
        requireView().findViewById<TextView>(R.id.bind_btn).performClick()
    }

    @Test fun aCodeBindsTheInviterAndLeadsToTheTaskPage() {
        val a = open().get()
        waitFor { a.dialog("bindcode")?.view != null }
        a.dialog("bindcode")!!.bind(inviter)
        waitFor { a.dialog("bindsuc")?.view != null }
        // The success dialog replaces the prompt, so the prompt is no longer added.
        assertNull(a.dialog("bindcode"))
        waitFor { UserManager.userState.value?.parent_id == inviter }
        shadowOf(app).clearNextStartedActivities()
        a.dialog("bindsuc")!!.requireView().findViewById<TextView>(R.id.btn1).performClick()
        assertEquals(TaskActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
    }

    @Test fun aWrongCodeIsRefusedAndThePromptComesOnce() {
        val c = open()
        val a = c.get()
        waitFor { a.dialog("bindcode")?.view != null }
        val prompt = a.dialog("bindcode")!!
        prompt.bind("no-such-code")
        waitFor { ShadowToast.getTextOfLatestToast() == a.getString(R.string.bind_code_dialog_fail) }
        // A refused code leaves the same prompt instance open.
        assertEquals(prompt, a.dialog("bindcode"))
        prompt.dismiss()
        c.pause().resume() // onResume asks again 500 ms later: no second prompt
        // This call idles the looper 600 ms, past the 500 ms delay, so a second prompt would
        // already be added before the check below.
        a.dialog("bindcode")
        Thread.sleep(500)
        assertNull(a.dialog("bindcode"))
    }
}
