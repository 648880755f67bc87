/*
 * Drives a brand-new user through the guide against the test server. The guide step held in
 * UserManager advances each time tapGuide taps a highlighted target: the daily sign-in on the task
 * tab, then the Go tab, a free room and the game button. Each screen is built by hand from the
 * intent the previous one recorded. The earlier controller is paused before the next is built, and
 * waitFor checks for the guide overlay on each screen. After the game clears the step to -1,
 * dismissing the leftover dialogs and resuming the main screen lets its popups appear.
 */
package com.sw.catchfr.ui.main

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.sw.catchfr.R
import com.sw.catchfr.TestServer
import com.sw.catchfr.ads.UserManager
import com.sw.catchfr.ui.go.connectAppSocket
import com.sw.catchfr.ui.go.game.GameActivity
import com.sw.catchfr.ui.go.room.RoomActivity
import com.sw.catchfr.ui.go.tapGuide
import com.sw.catchfr.ui.home.dialog.PopupDialogFragment
import com.sw.catchfr.waitFor
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A new user's guide, from the sign-in to the first game: task, toy, room and game, then the main screen's popups. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1600dp")
class GuideTest {
    companion object {
        @BeforeClass @JvmStatic fun server() { TestServer.start() }
    }

    private val app = RuntimeEnvironment.getApplication()

    @Before fun newUser() {
        TestServer.login()
        // -1 means no guide is running; the main screen's user refresh is expected to move it to 1
        // for a new user, which the first waitFor checks.
        UserManager.guideStep = -1 // as the process starts
    }

    /**
     * The guide overlay is taken to be the topmost child of the decor view, matched only by
     * "Guide" in its class name, so any later view added on top would make this false.
     */
    private fun guideShown(a: Activity) = (a.window.decorView as ViewGroup).let { it.getChildAt(it.childCount - 1).javaClass.name.contains("Guide") }

    /**
     * Lists only the attached child views, so rows scrolled off screen are not included.
     */
    private fun RecyclerView.rows() = (0 until childCount).map { getChildAt(it) }

    @Test fun aNewUserIsGuidedFromATaskToTheFirstGameThenSeesThePopups() {
        MainActivity.start(app, 0)
        // MainActivity.start only records an intent under Robolectric, so the activity is built
        // from that recorded intent.
        val screen = Robolectric.buildActivity(MainActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        val main = screen.get()
        val pager = main.findViewById<ViewPager>(R.id.viewPager)
        waitFor { UserManager.guideStep == 1 && pager.currentItem == 3 && guideShown(main) }
        val tasks = main.mAdapter.getItem(3).requireView().findViewById<RecyclerView>(R.id.task_rv)
        // The daily sign-in task is child 1 of the list, not child 0.
        tapGuide(tasks.getChildAt(1).findViewById(R.id.item_button)) // the first task: the daily sign-in
        waitFor { main.supportFragmentManager.findFragmentByTag("signin") != null }
        waitFor { UserManager.guideStep == 4 && pager.currentItem == 2 && guideShown(main) } // signed in: on to the Go tab
        // Cleared so the next peek sees only the activity started by tapping the Go tab's first
        // row.
        shadowOf(app).clearNextStartedActivities()
        tapGuide(main.mAdapter.getItem(2).requireView().findViewById<RecyclerView>(R.id.mRecyclerView).getChildAt(0))
        assertEquals(5, UserManager.guideStep)
        screen.pause()

        waitFor { shadowOf(app).peekNextStartedActivity() != null }
        val rooms = Robolectric.buildActivity(RoomActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        val roomList = rooms.get().findViewById<RecyclerView>(R.id.mRecyclerView)
        waitFor { roomList.childCount > 0 && guideShown(rooms.get()) }
        // Picks the first row whose status text is the free status; first throws if no room is
        // free.
        val free = roomList.rows().first { it.findViewById<TextView>(R.id.item_status).text == main.getString(R.string.status_free) }
        tapGuide(free.findViewById(R.id.back_layout))
        assertEquals(6, UserManager.guideStep)
        rooms.pause()

        waitFor { shadowOf(app).peekNextStartedActivity() != null }
        // The app socket is connected before the game screen is set up.
        connectAppSocket()
        val game = Robolectric.buildActivity(GameActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        waitFor { game.get().findViewById<TextView>(R.id.watch_user_count).text.isNotEmpty() && guideShown(game.get()) }
        tapGuide(game.get().findViewById(R.id.game_btn))
        assertEquals(-1, UserManager.guideStep)
        waitFor { game.get().findViewById<View>(R.id.playing).visibility == View.VISIBLE } // a paid game: no longer a new user
        // The balance comes from a server refresh: 300 starting coins plus 20 for the sign-in
        // minus 10 for the game gives "310".
        waitFor { UserManager.userState.value?.coin_total == "310" } // 300 + 20 signed in - 10 played, refreshed
        assertEquals(-1, UserManager.guideStep)
        game.pause().stop().destroy()
        rooms.stop().destroy()

        // Dialogs left over from the guide are dismissed, so the wait after resume can only be
        // satisfied by a newly shown PopupDialogFragment.
        main.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().forEach { it.dismissAllowingStateLoss() }
        waitFor { main.supportFragmentManager.fragments.none { it is DialogFragment } }
        screen.resume()
        waitFor { main.supportFragmentManager.fragments.any { it is PopupDialogFragment } }
    }
}
