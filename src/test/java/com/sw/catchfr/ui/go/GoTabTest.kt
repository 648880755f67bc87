/*
 * Drives the Go tab of the main screen in Robolectric against the shared test server: the toy grid
 * with its tags, the banner, the coin balance, pull-to-refresh, and the two screens a tap opens.
 * The server is started once for the class and a user is logged in before each test, so every grid
 * row and the balance come from that server. goTab opens the main screen, waits for the three grid
 * rows, and empties the queue of started activities before it taps the Go button. As a result,
 * each later nextStartedActivity check sees only intents that the test itself caused.
 */
package com.sw.catchfr.ui.go

import com.sw.catchfr.pull
import android.app.Application
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import org.robolectric.RuntimeEnvironment
import com.sw.catchfr.R
import com.sw.catchfr.TestServer
import com.sw.catchfr.entity.GoToys
import com.sw.catchfr.ui.go.room.RoomActivity
import com.sw.catchfr.ui.main.MainActivity
import com.sw.catchfr.ui.main.openMainWithoutGuide
import com.sw.catchfr.ui.task.TaskActivity
import com.sw.catchfr.waitFor
import com.youth.banner.Banner
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1600dp") // tall enough for both rows of the grid
class GoTabTest {
    companion object {
        @BeforeClass @JvmStatic fun server() { TestServer.start() }
    }

    /**
     * The Robolectric application: it opens the screens, and its shadow holds the queue of
     * activities they start.
     */
    private val app = RuntimeEnvironment.getApplication()

    @Before fun login() { TestServer.login() }

    /** The main screen as the app opens it, its toy grid loaded, then the Go tab chosen with its button. */
    private fun goTab(): Pair<MainActivity, GoFragment> {
        val main = openMainWithoutGuide(app).get()
        // The Go fragment is already among the main screen's fragments before its tab is chosen;
        // first throws if it is missing.
        val go = main.supportFragmentManager.fragments.first { it is GoFragment } as GoFragment
        // Rows arrive asynchronously from the server, so the test waits until all three are laid
        // out as children.
        waitFor { go.list().childCount == 3 }
        // Opening the main screen may have queued launches of its own; clearing them keeps the
        // assertions below to the test's own taps.
        shadowOf(app).clearNextStartedActivities()
        main.findViewById<View>(R.id.btn_go).performClick()
        // Runs the main looper's pending work so the tab switch has finished before the fragment
        // is handed back.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        return main to go
    }

    private fun GoFragment.list() = requireView().findViewById<RecyclerView>(R.id.mRecyclerView)
    /**
     * Child index equals adapter position here only because all three rows are laid out at once.
     */
    private fun RecyclerView.row(i: Int, id: Int) = getChildAt(i).findViewById<TextView>(id)

    @Test fun toyGridBannerBalanceRefreshAndRooms() {
        val (main, go) = goTab()
        val list = go.list()
        // Row 0 is the first toy: its name, a count of 2, a price of 10 coins and 5 diamonds, each
        // put into its format string.
        assertEquals("Bear machine", list.row(0, R.id.item_name).text)
        assertEquals(main.getString(R.string.go_goods_count, "2"), list.row(0, R.id.item_count_text).text)
        assertEquals(main.getString(R.string.go_coin_every, "10"), list.row(0, R.id.item_coin).text)
        assertEquals(main.getString(R.string.go_diamond_every, "5"), list.row(0, R.id.item_bouns).text)
        assertEquals(main.getString(R.string.goods_tag_hot), list.row(0, R.id.item_tag_text).text)
        // A toy without a tag hides the whole tag view, while row 0 shows the hot tag and row 2
        // shows the new tag.
        assertEquals(View.GONE, list.getChildAt(1).findViewById<View>(R.id.goods_tag).visibility)
        assertEquals(main.getString(R.string.goods_tag_new), list.row(2, R.id.item_tag_text).text)
        assertEquals(2, go.requireView().findViewById<Banner<*, *>>(R.id.banner).adapter.realCount)
        // The balance is fetched separately from the grid, so it is awaited rather than read at
        // once.
        waitFor { go.requireView().findViewById<TextView>(R.id.coin_text).text == "300" }

        pull(go.requireView().findViewById(R.id.mSwipeRefreshLayout))
        // Both conditions are needed: the row count staying at 3 shows the reload replaced the
        // rows instead of adding to them, and the spinner stopping shows the refresh ended.
        waitFor { list.childCount == 3 && !go.requireView().findViewById<SwipeRefreshLayout>(R.id.mSwipeRefreshLayout).isRefreshing }

        go.requireView().findViewById<View>(R.id.coin_text).performClick()
        // The coin balance is a shortcut to the task screen, and that start happens synchronously
        // on the click.
        assertEquals(TaskActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        list.getChildAt(2).performClick()
        // The room screen is started after an asynchronous step, so the test polls for it instead
        // of reading it at once.
        waitFor { shadowOf(app).peekNextStartedActivity() != null }
        val rooms = shadowOf(app).nextStartedActivity
        assertEquals(RoomActivity::class.java.name, rooms.component!!.className)
        // The tapped toy is passed whole as a parcelable under RoomActivity.TYPE, and its id "3"
        // identifies the third row.
        assertEquals("3", rooms.getParcelableExtra<GoToys>(RoomActivity.TYPE)!!.id)
    }
}
