/*
 * Checks daily sign-in from the task list. The first sign-in's dialog shows the 20-coin reward,
 * the list's button turns to Claim and coin_total reaches 320. A second sign-in on the same day
 * shows "Already signed in today" and never calls onSigned. Both dialogs are found by the fragment
 * tag "signin".
 */
package com.sw.catchfr.ui.task

import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.sw.catchfr.R
import com.sw.catchfr.TestServer
import com.sw.catchfr.ads.UserManager
import com.sw.catchfr.ui.home.dialog.SignInDialogFragment
import com.sw.catchfr.utils.showSign
import com.sw.catchfr.waitFor
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SignInTest {
    companion object {
        @BeforeClass @JvmStatic fun server() { TestServer.start() }
    }

    @Before fun login() {
        TestServer.login()
        UserManager.guideStep = -1
        UserManager.isCheck = false
    }

    @Test fun signsInOnceADayFromTheTaskList() {
        val a = openTasks().get()
        a.taskList().button("Daily sign-in").performClick() // route /task/sign
        waitFor { a.supportFragmentManager.findFragmentByTag("signin") != null }
        // Reads a dialog's sign_info text; the dialog can appear before this text is set, so it is
        // read inside waits.
        val info = { d: DialogFragment -> d.requireView().findViewById<TextView>(R.id.sign_info).text.toString() }
        val first = a.supportFragmentManager.findFragmentByTag("signin") as DialogFragment
        waitFor { info(first) == a.getString(R.string.sign_in_reward_coin, "20") }
        waitFor { a.taskList().button("Daily sign-in").text == "Claim" } // onSigned refreshed the list
        waitFor { UserManager.userState.value?.coin_total == "320" }

        var signed = 0
        first.requireView().findViewById<TextView>(R.id.btn1).performClick()
        a.showSign(object : SignInDialogFragment.DialogCallback { override fun onSigned() { signed++ } })
        // Waits for a "signin" fragment that is not the first dialog and has its view, since the
        // tag can still find the old dialog or a new one not yet laid out.
        waitFor { (a.supportFragmentManager.findFragmentByTag("signin") as DialogFragment?)?.let { it !== first && it.view != null } == true }
        val second = a.supportFragmentManager.findFragmentByTag("signin") as DialogFragment
        waitFor { info(second) == "Already signed in today" }
        // onSigned runs only on a new sign-in, so a count of 0 shows that the repeat was refused.
        assertEquals(0, signed)
    }
}
