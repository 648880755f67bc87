/*
 * Robolectric tests for the F-code screen, covering looking a code up, showing its details, and
 * exchanging it. open runs a start action, then builds FCodeActivity from the intent that action
 * recorded on the application, so one helper serves the direct start, startWithCode and the
 * "/user/fcode" route. The first test walks through an empty, a wrong and a valid search, then an
 * exchange. The second opens the screen through the route with a code, exchanges it, then reopens
 * with the same code and sees it marked used.
 */
package com.sw.catchfr.ui.mine.fcode

import android.app.Application
import android.view.View
import android.widget.EditText
import android.widget.TextView
import android.app.Activity
import org.robolectric.RuntimeEnvironment
import com.sw.catchfr.R
import com.sw.catchfr.TestServer
import com.sw.catchfr.utils.jumpPage
import com.sw.catchfr.waitFor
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
class FCodeActivityTest {
    companion object {
        @BeforeClass @JvmStatic fun server() { TestServer.start() }
    }

    private val app = RuntimeEnvironment.getApplication()

    @Before fun login() { TestServer.login() }

    private fun open(start: () -> Unit): FCodeActivity {
        start()
        return Robolectric.buildActivity(FCodeActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
    }

    @Test fun searchAnFCodeThenExchangeIt() {
        val screen = open { FCodeActivity.start(app) }
        val field = screen.findViewById<EditText>(R.id.bind_et)
        val detail = screen.findViewById<View>(R.id.code_detail_layout)
        val bind = screen.findViewById<TextView>(R.id.bind_btn)
        screen.findViewById<View>(R.id.search_btn).performClick()
        // An empty field is refused with the hint toast at once, with no wait for a reply.
        assertEquals(app.getString(R.string.fcode_dialog_hint), ShadowToast.getTextOfLatestToast())

        field.setText("NOPE")
        screen.findViewById<View>(R.id.search_btn).performClick()
        // A wrong code comes back as an error toast, and the detail panel stays hidden.
        waitFor(15000) { ShadowToast.getTextOfLatestToast() == "错误：Wrong F-code" }
        assertEquals(View.GONE, detail.visibility)

        field.setText("F2026")
        screen.findViewById<View>(R.id.search_btn).performClick()
        waitFor { detail.visibility == View.VISIBLE }
        assertEquals("名称：Free Bear", screen.findViewById<TextView>(R.id.fcode_detail1).text.toString())
        assertEquals("状态：Valid", screen.findViewById<TextView>(R.id.fcode_detail2).text.toString())
        // The bind button is clickable only while a valid code's details are shown; once the
        // exchange shows the "fcode" fragment it is turned off and the details hidden again.
        assertTrue(bind.isClickable)
        bind.performClick()
        waitFor { screen.supportFragmentManager.findFragmentByTag("fcode") != null }
        assertFalse(bind.isClickable)
        assertEquals(View.GONE, detail.visibility)
    }

    @Test fun theRouteSearchesItsCodeAndAUsedCodeCannotBeTakenAgain() {
        // jumpPage is called on a plain throwaway activity; the route with code=F2026 starts
        // FCodeActivity, which then searches that code with no click.
        val first = open { Robolectric.buildActivity(Activity::class.java).setup().get().jumpPage("/user/fcode?code=F2026") }
        waitFor { first.findViewById<View>(R.id.code_detail_layout).visibility == View.VISIBLE }
        first.findViewById<View>(R.id.bind_btn).performClick()
        waitFor { first.supportFragmentManager.findFragmentByTag("fcode") != null }

        // F2026 was just exchanged, so the server now reports it Used and bind stays off.
        val again = open { FCodeActivity.startWithCode(app, "F2026") }
        waitFor { again.findViewById<View>(R.id.code_detail_layout).visibility == View.VISIBLE }
        assertEquals("状态：Used", again.findViewById<TextView>(R.id.fcode_detail2).text.toString())
        assertFalse(again.findViewById<View>(R.id.bind_btn).isClickable)
        // Any edit to the field hides the details of the code searched before.
        again.findViewById<EditText>(R.id.bind_et).append("X")
        assertEquals(View.GONE, again.findViewById<View>(R.id.code_detail_layout).visibility)
    }
}
