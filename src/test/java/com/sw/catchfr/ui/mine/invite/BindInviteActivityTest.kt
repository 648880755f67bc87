/*
 * Robolectric test for binding an inviter's code. Two logins are made: the later one acts as the
 * current user, since its own id is expected to be refused, and the earlier one supplies a valid
 * code. The test checks the empty-field refusal, a wrong code and the user's own code, then a
 * successful bind that hides the button, locks the field and changes the title.
 */
package com.sw.catchfr.ui.mine.invite

import android.app.Application
import android.view.View
import android.widget.EditText
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import com.sw.catchfr.R
import com.sw.catchfr.TestServer
import com.sw.catchfr.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class BindInviteActivityTest {
    companion object {
        @BeforeClass @JvmStatic fun server() { TestServer.start() }
    }

    private val app = RuntimeEnvironment.getApplication()

    @Test fun bindAnInviterCodeRefusingEmptyAndWrongCodes() {
        val inviter = TestServer.login()
        val me = TestServer.login()
        BindInviteActivity.start(app)
        val screen = Robolectric.buildActivity(BindInviteActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val field = screen.findViewById<EditText>(R.id.bind_et)
        val button = screen.findViewById<View>(R.id.bind_btn)
        // The info text appearing marks the first load as done, before any click.
        waitFor(15000) { screen.findViewById<TextView>(R.id.bind_info).text.startsWith("Enter a friend's invite code") }

        button.performClick()
        assertEquals(app.getString(R.string.bind_invite_info), ShadowToast.getTextOfLatestToast())
        // A made-up code and the user's own id are both expected to fail with the same message.
        for ((code, msg) in listOf("99999" to "Wrong invite code", me.id to "Wrong invite code")) {
            field.setText(code)
            ShadowToast.reset() // the same message twice: wait for this answer, not the last one
            button.performClick()
            waitFor { ShadowToast.getTextOfLatestToast() == "操作失败$msg" }
        }

        field.setText(inviter.id)
        button.performClick()
        // The bind counts as done only once both the toast and the hidden button are seen.
        waitFor { ShadowToast.getTextOfLatestToast() == "绑定成功" && button.visibility == View.GONE }
        assertEquals(inviter.id, field.text.toString())
        // After binding, the field keeps the inviter's code and can no longer be edited.
        assertFalse(field.isEnabled)
        assertEquals(app.getString(R.string.bind_invite_binded_info), screen.findViewById<TextView>(R.id.bind_title).text)
    }
}
