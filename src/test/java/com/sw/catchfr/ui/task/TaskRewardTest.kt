/*
 * Checks what a task's button does. An unfinished task follows its link, here to MainActivity at
 * type position 2, and a finished one claims its reward. The claim shows the "taskresult" dialog
 * in the task fragment's child fragment manager, with the amount and a coin icon. Confirming
 * closes the dialog, pays the coins and removes the claimed task from the list. A claim the server
 * refuses shows the server's message as a toast.
 */
package com.sw.catchfr.ui.task

import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.sw.catchfr.R
import com.sw.catchfr.TestServer
import com.sw.catchfr.ads.UserManager
import com.sw.catchfr.ui.main.MainActivity
import com.sw.catchfr.waitFor
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class TaskRewardTest {
    companion object {
        @BeforeClass @JvmStatic fun server() { TestServer.start() }
    }

    @Before fun login() {
        TestServer.login()
        UserManager.guideStep = -1
        UserManager.isCheck = false
    }

    @Test fun finishedTaskPaysItsRewardAndAnUnfinishedOneFollowsItsLink() {
        runBlocking { UserManager.serviceManager.getApiService().signIn() } // coins 300 + 20
        val a = openTasks().get()
        val list = a.taskList()

        list.button("Play a game").performClick()
        // The activity starts asynchronously, so the test waits for its intent before taking it
        // off the queue.
        waitFor { shadowOf(app).peekNextStartedActivity() != null }
        val started = shadowOf(app).nextStartedActivity
        assertEquals(MainActivity::class.java.name, started.component?.className)
        // The extra under MainActivity.getTypePosition() selects the tab; the default of -1 would
        // show that it was missing.
        assertEquals(2, started.getIntExtra(MainActivity.getTypePosition(), -1))

        list.button("Daily sign-in").performClick()
        val fragment = a.supportFragmentManager.findFragmentById(R.id.task_fragment)!!
        waitFor { fragment.childFragmentManager.findFragmentByTag("taskresult") != null }
        val dialog = fragment.childFragmentManager.findFragmentByTag("taskresult") as DialogFragment
        assertEquals("+20", dialog.requireView().findViewById<TextView>(R.id.result_text).text.toString())
        assertEquals(R.drawable.icon_coin, shadowOf(dialog.requireView().findViewById<ImageView>(R.id.result_image).drawable).createdFromResId)
        dialog.requireView().findViewById<TextView>(R.id.btn_confirm).performClick() // the full-screen ad plays, then the dialog closes
        waitFor { !dialog.isAdded }
        // 320 after sign-in plus the claimed 20 gives 340.
        waitFor { UserManager.userState.value?.coin_total == "340" }
        // titles() lays the list out again on each check, so this waits until the refreshed list
        // no longer has the row.
        waitFor { "Daily sign-in" !in list.titles() } // claimed: hidden
    }

    @Test fun aRefusedClaimShowsTheServerMessage() {
        runBlocking { UserManager.serviceManager.getApiService().signIn() }
        val list = openTasks().get().taskList()
        // The list still shows the task as claimable, but the server now refuses the claim.
        runBlocking { UserManager.serviceManager.getApiService().getTaskReward("1") } // claimed elsewhere meanwhile
        list.button("Daily sign-in").performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "Reward already taken" }
    }
}
